/*
 * Dialog button callback that opens TextMezajActivity with the activity's resultText in the
 * "mezaj" extra. It then finishes MezajActivity, so going back does not return to it.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class MezajOpenTextDialogCallback implements MaterialDialog.SingleButtonCallback {
    final MezajActivity activity;

    MezajOpenTextDialogCallback(MezajActivity mezajActivity) {
        this.activity = mezajActivity;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        Intent intent = new Intent(this.activity.getApplicationContext(), TextMezajActivity.class);
        intent.putExtra("mezaj", this.activity.resultText);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
