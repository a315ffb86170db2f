/*
 * Logs out by overwriting each stored session value with an empty string. It then starts the login
 * screen and finishes this activity together with the activities below it in the same task.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.core.AppPreferences;

class LogoutClickListener implements View.OnClickListener {
    final ProfileActivity activity;

    LogoutClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Values are set to empty strings rather than removed. The referral screen, for one,
        // treats an empty token as a guest.
        AppPreferences.getInstance(activity.getApplicationContext()).putString("verify_code", "");
        AppPreferences.getInstance(activity.getApplicationContext()).putString("user_phone", "");
        AppPreferences.getInstance(activity.getApplicationContext()).putString("person_invite_code", "");
        AppPreferences.getInstance(activity.getApplicationContext()).putString("token", "");
        AppPreferences.getInstance(activity.getApplicationContext()).putString("user_name", "");
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finishAffinity();
    }
}
