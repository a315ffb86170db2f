/*
 * Handles a SplashActivity dialog button: mode 1 closes the splash screen, and any other mode
 * continues through startMain.
 */
package ir.obridex.myapplication.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class SplashDialogCallback implements MaterialDialog.SingleButtonCallback {
    final SplashActivity activity;
    final int mode;

    SplashDialogCallback(SplashActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        if (mode == 1) {
            activity.finish();
        } else {
            activity.startMain();
        }
    }
}
