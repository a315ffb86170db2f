/*
 * Dialog button callback for ReservationTimeActivity that opens the URL captured at construction.
 * It uses an ACTION_VIEW intent with CLEAR_TOP set, which leaves the system to choose the handler
 * for that URL.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class OpenUrlDialogCallback implements MaterialDialog.SingleButtonCallback {
    final ReservationTimeActivity activity;
    final String url;

    OpenUrlDialogCallback(ReservationTimeActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        Intent intent_launch = new Intent(Intent.ACTION_VIEW);
        intent_launch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent_launch.setData(Uri.parse(url));
        activity.startActivity(intent_launch);
    }
}
