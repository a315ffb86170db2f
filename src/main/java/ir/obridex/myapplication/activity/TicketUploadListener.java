package ir.obridex.myapplication.activity;

import android.util.Log;
import android.widget.Toast;

import b.a.c.p;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.error.ANError;

import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;

/**
 * Result of uploading a ticket.
 */
class TicketUploadListener implements p {
    final ActivityTicket ticket;
    final LoadingDialog loader;

    TicketUploadListener(ActivityTicket activityTicket, LoadingDialog loadingDialog) {
        this.ticket = activityTicket;
        this.loader = loadingDialog;
    }

    @Override
    public void a(String response) {
        // The response body is only logged, never parsed, so any successful response counts as
        // sent.
        Log.e("Upload", response);
        this.loader.hide();
        // The dialog's single button finishes the ticket activity through FinishDialogCallback2.
        new MaterialDialog.Builder(this.ticket)
                .d("ارسال گردید").b(GravityEnum.START)
                .a("پیام شما با موفقیت ارسال گردید")
                .c("بازگشت").b(new FinishDialogCallback2(this))
                .a(MyApplication.font, MyApplication.font).c();
    }

    @Override
    public void a(ANError error) {
        ticket.sendReport("new-ticket", "" + error.c(), "" + error.getMessage());
        // The toast shows the same value that is sent as the report's second field.
        Toast.makeText(ticket, "" + error.c(), Toast.LENGTH_SHORT).show();
        loader.hide();
    }
}
