/*
 * Runs when the competition dialog's negative button is pressed and opens the winners screen for
 * that competition. It passes the title and id under the "title" and "MatchID" keys, the same keys
 * the questions screen receives.
 */
package app.adapter;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.activity.WinnersActivity;

class WinnersDialogCallback implements MaterialDialog.SingleButtonCallback {
    final CompetitionClickListener owner;

    WinnersDialogCallback(CompetitionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog,
                        DialogAction which) {
        Intent intent = new Intent(owner.adapter.context, WinnersActivity.class);
        intent.putExtra("title", owner.competition.getTitle());
        intent.putExtra("MatchID", owner.competition.getId());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.adapter.context.startActivity(intent);
    }
}
