/*
 * Opens IntroductionActivity from the dashboard when MyApplication reports a logged-in user, and
 * otherwise shows the login dialog, so the screen is reached only after login.
 */
package ir.obridex.myapplication.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.core.MyApplication;

class DashboardIntroClickListener implements View.OnClickListener {
    final NewDashboardActivity activity;

    DashboardIntroClickListener(NewDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MyApplication.getInstance().isLoggedIn()) {
            Activity host = this.activity;
            host.startActivity(new Intent(host, IntroductionActivity.class));
        } else {
            MyApplication.getInstance().showLoginDialog(this.activity);
        }

    }
}
