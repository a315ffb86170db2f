/*
 * A click handler that returns to the dashboard. It starts NewDashboardActivity with CLEAR_TOP, so
 * activities above an existing instance are finished, and passes an EXIT extra set to true.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.view.View;

class HomeNavigationClickListener implements View.OnClickListener {
    final ThankYouActivity activity;

    HomeNavigationClickListener(ThankYouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        activity.startActivity(intent);
    }
}
