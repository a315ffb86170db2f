/*
 * Positive-button callback for the upload success dialog built by TicketUploadListener; a click
 * closes the ticket activity held by that listener, whatever button or dialog is passed.
 */
package ir.obridex.myapplication.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class FinishDialogCallback2 implements MaterialDialog.SingleButtonCallback {
    final TicketUploadListener activity;

    FinishDialogCallback2(TicketUploadListener ticketUploadListener) {
        this.activity = ticketUploadListener;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        activity.ticket.finish();
    }
}
