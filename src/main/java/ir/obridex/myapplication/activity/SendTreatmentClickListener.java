/*
 * Sends the subject and message fields as plain strings to the activity's sendTreatment when
 * tapped, with no checks made here.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class SendTreatmentClickListener implements View.OnClickListener {
    final ActivitySendTreatment activity;

    SendTreatmentClickListener(ActivitySendTreatment activitySendTreatment) {
        activity = activitySendTreatment;
    }

    @Override
    public void onClick(View v) {
        activity.sendTreatment(activity.subjectInput.getText().toString(), activity.messageInput.getText().toString());
    }
}
