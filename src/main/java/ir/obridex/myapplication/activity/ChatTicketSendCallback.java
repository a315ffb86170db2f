/*
 * Handles the string reply to sending a ticket chat message. On success it logs the reply, hides
 * the loading dialog and has the activity reload the ticket detail. On error it reports the
 * failure, shows a toast and hides the dialog.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import ir.obridex.myapplication.core.LoadingDialog;

class ChatTicketSendCallback implements StringRequestListener {
    final ChatTicketActivity activity;
    final LoadingDialog loadingDialog;

    ChatTicketSendCallback(ChatTicketActivity chatTicketActivity, LoadingDialog loadingDialog) {
        this.activity = chatTicketActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(String response) {
        Log.e("Upload", response);
        this.loadingDialog.hide();
        this.activity.loadTicketDetail();
    }

    @Override
    public void onError(ANError aNError) {

        // The report uses the key "ticket-detail". Appending "" to the message turns a null
        // message into the text "null" instead of failing.
        this.activity.sendReport("ticket-detail", aNError.getErrorCode()+"",aNError.getMessage()+"");
        // The toast shows the same value that is passed to sendReport, not a readable message.
        Toast.makeText(this.activity, aNError.getErrorCode()+"", Toast.LENGTH_SHORT).show();
        this.loadingDialog.hide();
    }
}
