/*
 * Parses the registration reply with Gson into a LoginModel after hiding the loading dialog. On
 * status 200 it saves three values in AppPreferences: the user's invite code, the auth key as
 * "token" and the first name as "user_name". It then opens NewDashboardActivity and finishes
 * registration. Other statuses show the server message.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.LoginModel;

class RegisterResponseListener implements Response.Listener<String> {
    final RegisterActivity activity;
    final LoadingDialog loadingDialog;

    RegisterResponseListener(RegisterActivity registerActivity, LoadingDialog loadingDialog) {
        this.activity = registerActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        this.loadingDialog.hide();
        LoginModel loginModel = new Gson().fromJson(response, LoginModel.class);
        if (loginModel.getStatus() == 200) {
            AppPreferences.getInstance(this.activity.getApplicationContext()).putString("person_invite_code", loginModel.getUser().getPersonInviteCode());
            // NewDashboardStringRequest reads back these keys, so the dashboard's requests send
            // this auth key as their token.
            AppPreferences.getInstance(this.activity.getApplicationContext()).putString("token", loginModel.getUser().getAuthKey());
            AppPreferences.getInstance(this.activity.getApplicationContext()).putString("user_name", loginModel.getUser().getFirstName());
            Intent intent = new Intent(this.activity, NewDashboardActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        } else {
            MyApplication.getInstance().showToast(this.activity, loginModel.getMsg());
        }
    }
}
