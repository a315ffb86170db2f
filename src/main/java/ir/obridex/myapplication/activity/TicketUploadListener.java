/*
 * Handles the string reply to a new-ticket upload from ActivityTicket. Any reply counts as
 * success: the loader is hidden and a dialog appears whose button, through FinishDialogCallback2,
 * closes the ticket screen. A failure reports under new-ticket, shows the bare error code in a
 * toast and leaves the screen open.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;

class TicketUploadListener implements StringRequestListener {
    final ActivityTicket ticket;
    final LoadingDialog loader;

    TicketUploadListener(ActivityTicket activityTicket, LoadingDialog loadingDialog) {
        this.ticket = activityTicket;
        this.loader = loadingDialog;
    }

    @Override
    public void onResponse(String response) {
        // The reply body is neither parsed nor checked; it is only logged at error level.
        Log.e("Upload", response);
        this.loader.hide();
        new MaterialDialog.Builder(this.ticket)
                .title("ارسال گردید").titleGravity(GravityEnum.START)
                .content("پیام شما با موفقیت ارسال گردید")
                .positiveText("بازگشت").onPositive(new FinishDialogCallback2(this))
                .typeface(MyApplication.font, MyApplication.font).show();
    }

    @Override
    public void onError(ANError error) {
        ticket.sendReport("new-ticket", "" + error.getErrorCode(), "" + error.getMessage());
        Toast.makeText(ticket, "" + error.getErrorCode(), Toast.LENGTH_SHORT).show();
        loader.hide();
    }
}
