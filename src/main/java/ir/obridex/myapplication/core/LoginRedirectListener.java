/*
 * Positive-button handler of the login prompt: it starts LoginActivity and closes the prompt.
 */
package ir.obridex.myapplication.core;

import android.app.Activity;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.activity.LoginActivity;

class LoginRedirectListener implements MaterialDialog.SingleButtonCallback {
    final MyApplication app;
    final Activity activity;

    LoginRedirectListener(MyApplication myApplication, Activity activity) {
        app = myApplication;
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // The start goes through the application context, which Android only allows with
        // FLAG_ACTIVITY_NEW_TASK set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
        dialog.dismiss();
    }
}
