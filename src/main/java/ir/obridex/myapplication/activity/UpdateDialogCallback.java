/*
 * Dialog button handler for the splash screen that opens the given url with an ACTION_VIEW intent
 * and lets the system pick the app that handles it. The splash activity stays open afterwards.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class UpdateDialogCallback implements MaterialDialog.SingleButtonCallback {
    final SplashActivity activity;
    final String url;

    UpdateDialogCallback(SplashActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        Intent intent1 = new Intent(Intent.ACTION_VIEW);
        intent1.setData(Uri.parse(url));
        activity.startActivity(intent1);
    }
}
