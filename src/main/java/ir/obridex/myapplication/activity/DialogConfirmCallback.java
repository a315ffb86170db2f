/*
 * Button callback for a dialog built around EditProfileResponseListener; a click reaches that
 * listener's activity field and calls goToProfile, ignoring which dialog or action fired it.
 */
package ir.obridex.myapplication.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DialogConfirmCallback implements MaterialDialog.SingleButtonCallback {
    final EditProfileResponseListener owner;

    DialogConfirmCallback(EditProfileResponseListener editProfileResponseListener) {
        this.owner = editProfileResponseListener;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        owner.activity.goToProfile();
    }
}
