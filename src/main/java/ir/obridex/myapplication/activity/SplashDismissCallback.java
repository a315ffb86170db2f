/*
 * Dialog button handler that finishes SplashActivity, closing the splash screen when the user
 * presses the button.
 */
package ir.obridex.myapplication.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class SplashDismissCallback implements MaterialDialog.SingleButtonCallback {
    final SplashActivity activity;

    SplashDismissCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        activity.finish();
    }
}
