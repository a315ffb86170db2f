/*
 * Opens SmsVerifyActivity from the activity of the given LoginResponseListener and finishes that
 * activity, which removes the login screen from the back stack.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;

class SmsRedirectRunnable implements Runnable {
    final LoginResponseListener host;

    SmsRedirectRunnable(LoginResponseListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        Intent intent = new Intent(host.activity, SmsVerifyActivity.class);
        host.activity.startActivity(intent);
        host.activity.finish();
    }
}
