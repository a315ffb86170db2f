/*
 * Parses the add-to-cart reply with Gson into a LoginModel. On status 200 it posts a
 * BasketRedirectRunnable to run 200 ms later; on any other status it toasts the server message. In
 * both cases it hides the activity's progress helper at once.
 */
package ir.obridex.myapplication.activity;

import android.os.Handler;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.LoginModel;

class ListProductResponseListener implements Response.Listener<String> {
    final ListProductActivity owner;

    ListProductResponseListener(ListProductActivity listProductActivity) {
        this.owner = listProductActivity;
    }

    @Override
    public void onResponse(String response) {

        Log.d("Response", response);

        final Gson gson = new Gson();
        final LoginModel resultModel = gson.fromJson(response, LoginModel.class);
        if (resultModel.getStatus() == 200) {
            // The Handler is bound to the looper of the thread that delivered the response, so the
            // redirect runs on that same thread.
            new Handler().postDelayed(new BasketRedirectRunnable(this), 200);
        } else {
            MyApplication.getInstance().showToast(this.owner, resultModel.getMsg());
        }
        // This runs before the delayed redirect fires, so the progress helper is already gone
        // while the basket screen starts.
        this.owner.progressHelper.hide();

    }
}
