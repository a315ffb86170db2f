/*
 * Leaves the wallet payment result screen by starting NewDashboardActivity with CLEAR_TOP and an
 * EXIT extra set to true. This clears the activities above an existing dashboard in the task.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.view.View;

class ResultExitClickListener implements View.OnClickListener {
    final ResultWalletPayActivity activity;

    ResultExitClickListener(ResultWalletPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent_launch = new Intent(activity.getApplicationContext(), NewDashboardActivity.class);
        intent_launch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent_launch.putExtra("EXIT", true);
        activity.startActivity(intent_launch);
    }
}
