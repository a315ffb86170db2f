package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import b.a.c.p;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.error.ANError;

import ir.obridex.myapplication.core.MyApplication;

class UploadCallback implements p {
    final ChatTicketActivity activity;
    final ProgressDialog dialog;

    UploadCallback(ChatTicketActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * After an upload succeeds, the ticket detail is reloaded and the dialog dismissed.
     */
    @Override
    public void a(String response) {
        Log.e("Upload", response);
        activity.loadTicketDetail();
        dialog.dismiss();
    }

    /**
     * On failure the error is logged under "ticket-detail". A toast shows c(), and a dialog then
     * shows the error message.
     */
    @Override
    public void a(ANError anError) {
        activity.logError("ticket-detail", "" + anError.c(), "" + anError.getMessage());
        Toast.makeText(activity, "" + anError.c(), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        new MaterialDialog.Builder(activity)
                .d("جایزه")
                .a(anError.getMessage())
                .a(MyApplication.font, MyApplication.font)
                .c();
    }
}
