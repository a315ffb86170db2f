package ir.obridex.myapplication.activity;

import android.view.View;

class NewDashboardWebsiteListener implements View.OnClickListener {
    final NewDashboardActivity activity;

    NewDashboardWebsiteListener(NewDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Same address as the developer dialog of MainNewsActivity, opened in the in-app web view.
        activity.openWebPage("www.site.example");
    }
}
