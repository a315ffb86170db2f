/*
 * Closes the ticket screen when the dialog button it is attached to is pressed, reaching that
 * activity through the ticket upload callback that created it.
 */
package ir.obridex.myapplication.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class FinishDialogCallback implements MaterialDialog.SingleButtonCallback{
    final TicketUploadCallback ticketUploadCallback;

    FinishDialogCallback(TicketUploadCallback ticketUploadCallback) {
        this.ticketUploadCallback = ticketUploadCallback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        ticketUploadCallback.ticket.finish();
    }
}
