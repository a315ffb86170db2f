package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import ir.obridex.myapplication.core.MyApplication;

/**
 * Result of uploading a ticket with an image.
 */
class TicketUploadCallback implements StringRequestListener {
    final ActivityTicket ticket;
    final ProgressDialog dialog;

    TicketUploadCallback(ActivityTicket activityTicket, ProgressDialog progressDialog) {
        this.ticket = activityTicket;
        this.dialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        Log.e("Upload", response);
        dialog.dismiss();
        new MaterialDialog.Builder(ticket)
                .title("ارسال گردید").titleGravity(GravityEnum.START)
                .content("پیام شما با موفقیت ارسال گردید")
                .positiveText("بازگشت").onPositive(new FinishDialogCallback(this))
                .typeface(MyApplication.font, MyApplication.font).show();
    }

    @Override
    public void onError(ANError error) {
        ticket.sendReport("new-ticket", "" + error.getErrorCode(), "" + error.getMessage());
        Toast.makeText(ticket, "" + error.getErrorCode(), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
