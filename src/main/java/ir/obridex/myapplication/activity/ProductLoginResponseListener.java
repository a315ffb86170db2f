/*
 * Parses a login reply on DetailProductsActivity with Gson. Status 200 schedules
 * ShowBasketRunnable one second later, and any other status shows the server message as a toast.
 */
package ir.obridex.myapplication.activity;

import android.os.Handler;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.LoginModel;

class ProductLoginResponseListener implements Response.Listener<String> {
    final DetailProductsActivity activity;

    ProductLoginResponseListener(DetailProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {

        Log.d("Response", s);
        LoginModel loginModel = new Gson().fromJson(s, LoginModel.class);
        if (loginModel.getStatus() == 200) {
            // The Handler binds to the looper of the calling thread, which for Volley responses is
            // the main thread.
            new Handler().postDelayed(new ShowBasketRunnable(this), 1000);
        } else {
            MyApplication.getInstance().showToast(activity, loginModel.getMsg());
        }
    }
}
