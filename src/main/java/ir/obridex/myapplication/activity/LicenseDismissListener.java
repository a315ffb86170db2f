/*
 * Dialog button callback built around a TabibLicenseListener. Pressing the button only dismisses
 * the dialog that delivered the click.
 */
package ir.obridex.myapplication.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class LicenseDismissListener implements MaterialDialog.SingleButtonCallback {
    final TabibLicenseListener owner;

    LicenseDismissListener(TabibLicenseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
