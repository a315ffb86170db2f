/*
 * Handles the string reply to a ticket upload. On success it logs the raw response, reloads the
 * ticket detail through the activity and dismisses the progress dialog.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import ir.obridex.myapplication.core.MyApplication;

class UploadCallback implements StringRequestListener {
    final ChatTicketActivity activity;
    final ProgressDialog dialog;

    UploadCallback(ChatTicketActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        // The body is logged at error level under the "Upload" tag without any status check, so
        // every response that arrives here is treated as success.
        Log.e("Upload", response);
        activity.loadTicketDetail();
        dialog.dismiss();
    }

    /**
     * On failure the error is logged under "ticket-detail". A toast shows the error code, and a dialog then
     * shows the error message.
     */
    @Override
    public void onError(ANError anError) {
        activity.sendReport("ticket-detail", "" + anError.getErrorCode(), "" + anError.getMessage());
        Toast.makeText(activity, "" + anError.getErrorCode(), Toast.LENGTH_SHORT).show();
        // The progress dialog is dismissed before the MaterialDialog opens, so the two are never
        // shown together.
        dialog.dismiss();
        new MaterialDialog.Builder(activity)
                .title("جایزه")
                .content(anError.getMessage())
                .typeface(MyApplication.font, MyApplication.font)
                .show();
    }
}
