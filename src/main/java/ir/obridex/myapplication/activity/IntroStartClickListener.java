/*
 * Records that the intro was seen by storing "1" under the key first. It then starts
 * NewDashboardActivity and finishes IntroActivity.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.core.AppPreferences;

/**
 * ثبت پایان اینترو و رفتن به داشبورد.
 */
class IntroStartClickListener implements View.OnClickListener {
    final IntroActivity activity;

    IntroStartClickListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // SplashActivity checks this same key for "1" to decide whether to skip the intro on later
        // launches.
        AppPreferences.getInstance(activity.getApplicationContext()).putString("first", "1");
        Intent intent = new Intent(activity.getApplicationContext(), NewDashboardActivity.class);
        activity.startActivity(intent);
        // Finishing the intro keeps Back on the dashboard from returning to it.
        activity.finish();
    }
}
