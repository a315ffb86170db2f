/*
 * Runs when the competition dialog's positive button is pressed. If the user has not yet taken
 * part, it opens the questions screen with the competition's title, id, awards and description;
 * otherwise it shows a short toast.
 */
package app.adapter;

import android.content.Intent;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.activity.QuestionsActivity;

class NoParticipationDialogCallback implements MaterialDialog.SingleButtonCallback {
    final CompetitionClickListener owner;

    NoParticipationDialogCallback(CompetitionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // Only the exact text "0" counts as not yet taken part, and any other value, including
        // empty, blocks entry. The value must not be null because equals is called on it.
        if (owner.competition.getParticipate().equals("0")) {
            Intent intent = new Intent(owner.adapter.context, QuestionsActivity.class);
            intent.putExtra("title", owner.competition.getTitle());
            intent.putExtra("MatchID", owner.competition.getId());
            intent.putExtra("awards", owner.competition.getAwards());
            intent.putExtra("desc", owner.competition.getDescription());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.adapter.context.startActivity(intent);
        } else {
            Toast.makeText(owner.adapter.context, "شما در این مسابقه شرکت کرده اید", Toast.LENGTH_SHORT).show();
        }
    }
}
