/*
 * Closes the cooperation request screen when the positive button of the success dialog built by
 * CooperationUploadListener is pressed. It reaches that activity through the listener.
 */
package ir.obridex.myapplication.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CooperationSuccessCallback implements MaterialDialog.SingleButtonCallback {
    final CooperationUploadListener holder;

    CooperationSuccessCallback(CooperationUploadListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        holder.activity.finish();
    }
}
