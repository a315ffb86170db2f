/*
 * Handles the positive button of the send-success dialog. It closes the send-treatment screen and
 * reports the "send-treatment" call with the response status and message.
 */
package ir.obridex.myapplication.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.model.DateModel;

class SendTreatmentDialogCallback implements MaterialDialog.SingleButtonCallback {

    final SendTreatmentResponseListener listener;
    final DateModel model;

    SendTreatmentDialogCallback(SendTreatmentResponseListener listener, DateModel model) {
        this.listener = listener;
        this.model = model;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        listener.activity.finish();
        // finish only schedules the close, so sendReport still runs. Appending "" turns the status
        // into text, and "onResponse" is appended to the message.
        listener.activity.sendReport("send-treatment", model.getStatus() + "", model.getMsg() + "onResponse");
    }

}
