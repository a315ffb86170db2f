/*
 * Dialog button callback that deletes an address: on click it reaches the activity through the
 * host callback's parent and passes the text captured at construction.
 */
package ir.obridex.myapplication.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ConfirmDialogCallback implements MaterialDialog.SingleButtonCallback {

    final AddressDialogCallback host;
    final String text;

    ConfirmDialogCallback(AddressDialogCallback host, String text) {
        this.host = host;
        this.text = text;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        host.parent.activity.deleteAddress(text);
    }
}
