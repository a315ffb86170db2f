/*
 * Dialog button callback that has the dashboard activity request storage permission when the
 * dialog's button is pressed. It does nothing else with the dialog.
 */
package ir.obridex.myapplication.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class NewDashboardRefreshDialogCallback implements MaterialDialog.SingleButtonCallback {
    final NewDashboardActivity activity;

    NewDashboardRefreshDialogCallback(NewDashboardActivity newDashboardActivity) {
        this.activity = newDashboardActivity;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        this.activity.requestStoragePermission();
    }
}
