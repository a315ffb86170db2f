/*
 * Opens TicketListActivity from the dashboard on every click; unlike the intro button, it does not
 * check whether the user is logged in.
 */
package ir.obridex.myapplication.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class TicketOpenClickListener implements View.OnClickListener {
    final NewDashboardActivity activity;

    TicketOpenClickListener(NewDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity host = this.activity;
        host.startActivity(new Intent(host, TicketListActivity.class));
    }
}
