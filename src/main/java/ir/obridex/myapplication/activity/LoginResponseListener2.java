/*
 * Parses the reply to a code submission from the dashboard with Gson; status 200 shows a fixed
 * confirmation toast, and any other status shows the server's own message.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;

import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.LoginModel;

class LoginResponseListener2 implements Response.Listener<String> {
    final NewDashboardActivity activity;
    final LoadingDialog loader;

    LoginResponseListener2(NewDashboardActivity newDashboardActivity, LoadingDialog loadingDialog) {
        activity = newDashboardActivity;
        loader = loadingDialog;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        // The loader is hidden before parsing, so it closes even if Gson throws on the reply.
        loader.hide();
        LoginModel loginModel = new Gson().fromJson(response, LoginModel.class);
        if (loginModel.getStatus() == 200) {
            Toast.makeText(activity, "کد معرف شما ثبت گردید.", Toast.LENGTH_SHORT).show();
        } else {
            MyApplication.getInstance().showToast(activity, loginModel.getMsg());
        }
    }
}
