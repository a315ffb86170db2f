/*
 * Dialog button callback that opens FormTashkhisActivity with fixed extras: a title, a "MatchID"
 * of "0", an awards label and a description. It then dismisses the dialog but does not finish the
 * reservation screen.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ReservationFormDialogCallback implements MaterialDialog.SingleButtonCallback {
    final ReservationActivity activity;

    ReservationFormDialogCallback(ReservationActivity reservationActivity) {
        this.activity = reservationActivity;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        Intent intent = new Intent(this.activity.getApplicationContext(), FormTashkhisActivity.class);
        intent.putExtra("title","\u0641\u0631\u0645 \u062a\u0634\u062e\u06cc\u0635");
        // MatchID is put as the string "0", not an int, so the receiving screen gets it as a
        // string extra.
        intent.putExtra("MatchID","0");
        intent.putExtra("awards","\u0641\u0631\u0645 \u062a\u0634\u062e\u06cc\u0635 ");
        intent.putExtra("desc","\u0628\u0631\u0627\u06cc \u062a\u0634\u062e\u06cc\u0635 \u0628\u0647\u062a\u0631 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062a\u06a9\u0645\u06cc\u0644 \u0627\u06cc\u0646 \u0641\u0631\u0645 \u0645\u06cc \u0628\u0627\u0634\u062f \n  \u062a\u0639\u062f\u0627\u062f \u0633\u0648\u0627\u0644\u0627\u062a : 80 \u0639\u062f\u062f");
        // setFlags replaces any flags already on the intent with NEW_TASK alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
        materialDialog.dismiss();
    }
}
