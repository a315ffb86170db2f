/*
 * Handles the login response and hides the loader before parsing. On status 200 it tells the user
 * a verification code is coming, saves the returned verify code and the typed phone number in
 * AppPreferences, and schedules SmsRedirectRunnable. Other statuses only toast the server message.
 */
package ir.obridex.myapplication.activity;

import android.os.Handler;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.LoginModel;

class LoginResponseListener implements Response.Listener<String> {
    final LoginActivity activity;
    final LoadingDialog loader;

    LoginResponseListener(LoginActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        this.loader.hide();
        LoginModel model = (new Gson()).fromJson(response, LoginModel.class);
        if (model.getStatus() == 200) {
            MyApplication.getInstance().showToast(this.activity, "تا لحظات دیگر کد تایید برای شما ارسال خواهد شد.");
            AppPreferences.getInstance(this.activity.getApplicationContext()).putString("verify_code", model.getVerifyCode());
            AppPreferences.getInstance(this.activity.getApplicationContext()).putString("user_phone", this.activity.phoneInput.getText().toString());
            (new Handler()).postDelayed(new SmsRedirectRunnable(this), 100L);
        } else {
            MyApplication.getInstance().showToast(this.activity, model.getMsg());
        }

    }
}
