/*
 * Handles the login response after SMS verification. With status 200 it shows a welcome toast. A
 * login value of 0 goes to RegisterActivity. Any other value saves the invite flag, token,
 * personal invite code and first name to AppPreferences, then opens NewDashboardActivity. A
 * non-200 status shows the server's msg, and the loader is hidden in every case.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;

import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.LoginModel;

class SmsVerifyResponseListener implements Response.Listener<String> {
    final SmsVerifyActivity activity;
    final LoadingDialog loader;

    SmsVerifyResponseListener(SmsVerifyActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(String response) {
        Gson gson = new Gson();
        LoginModel model = gson.fromJson(response, LoginModel.class);

        if (model.getStatus() == 200) {
            MyApplication.getInstance().showToast(activity, "خوش آمدید");
            // This branch saves nothing to preferences before leaving for registration.
            if (model.getLogin() == 0) {

                Intent intent = new Intent(activity, RegisterActivity.class);
                activity.startActivity(intent);
                // Finishing removes the verification screen, so pressing Back does not return to
                // it.
                activity.finish();

            } else {
                // IS_INVITED is stored as the string "true" only when the registered invite code is
                // non-null and non-empty. Both null and "" store "false".
                if (model.getUser().getRegisteredInviteCode() != null) {
                    if (!model.getUser().getRegisteredInviteCode().equals("")) {
                        AppPreferences.getInstance(activity.getApplicationContext()).putString("IS_INVITED", "true");
                    } else {
                        AppPreferences.getInstance(activity.getApplicationContext()).putString("IS_INVITED", "false");
                    }
                } else {
                    AppPreferences.getInstance(activity.getApplicationContext()).putString("IS_INVITED", "false");

                }

                // This is the "token" that other screens read, falling back to "guest" while it is
                // empty.
                AppPreferences.getInstance(activity.getApplicationContext()).putString("token", model.getUser().getAuthKey());
                AppPreferences.getInstance(activity.getApplicationContext()).putString("person_invite_code", model.getUser().getPersonInviteCode());
                AppPreferences.getInstance(activity.getApplicationContext()).putString("user_name", model.getUser().getFirstName());

                // All preferences are written before the dashboard starts, so it can read them at
                // once.
                Intent intent = new Intent(activity, NewDashboardActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        } else {
            MyApplication.getInstance().showToast(activity, model.getMsg());
        }
        loader.hide();
    }
}
