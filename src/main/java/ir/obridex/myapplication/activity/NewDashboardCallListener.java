package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class NewDashboardCallListener implements View.OnClickListener {
    final NewDashboardActivity activity;

    NewDashboardCallListener(NewDashboardActivity newDashboardActivity) {
        this.activity = newDashboardActivity;
    }

    @Override
    public void onClick(View view) {
        // Only opens the dialer with the number filled in, like the drawer's contact entry.
        this.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:09000000000")));
    }
}
