/*
 * Dialog button callback that finishes MezajActivity when pressed, whichever button action
 * triggered it.
 */
package ir.obridex.myapplication.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class MezajDismissDialogCallback implements MaterialDialog.SingleButtonCallback {
    final MezajActivity activity;

    MezajDismissDialogCallback(MezajActivity mezajActivity) {
        this.activity = mezajActivity;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        this.activity.finish();
    }
}
