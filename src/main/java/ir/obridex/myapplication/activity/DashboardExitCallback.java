package ir.obridex.myapplication.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * "Yes" on the exit question closes the legacy dashboard.
 */
class DashboardExitCallback implements MaterialDialog.SingleButtonCallback {
    final DashboardActivity activity;

    DashboardExitCallback(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        activity.finish();
    }
}
