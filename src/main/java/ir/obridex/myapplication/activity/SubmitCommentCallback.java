/*
 * Positive-button callback for the comment dialog in GetCommentActivity. On a click it reads the
 * activity's title, content and rating widgets as they are at that moment, and forwards them with
 * the activity's part to one of two send methods.
 */
package ir.obridex.myapplication.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class SubmitCommentCallback implements MaterialDialog.SingleButtonCallback {
    final GetCommentActivity activity;
    final boolean isEdit;

    SubmitCommentCallback(GetCommentActivity getCommentActivity, boolean edit) {
        this.activity = getCommentActivity;
        this.isEdit = edit;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // isEdit picks submitComment (a reply) over addComment; both get the same four arguments.
        if (this.isEdit) {
            GetCommentActivity getCommentActivity = this.activity;
            // The rating float is turned into text with String.valueOf, so a rating of 4 is sent
            // as "4.0".
            getCommentActivity.submitComment(getCommentActivity.part, this.activity.titleEdit.getText().toString(),
                    this.activity.contentEdit.getText().toString(), String.valueOf(this.activity.ratingBar.getRating()));
        } else {
            GetCommentActivity getCommentActivity = this.activity;
            getCommentActivity.addComment(getCommentActivity.part, this.activity.titleEdit.getText().toString(),
                    this.activity.contentEdit.getText().toString(), String.valueOf(this.activity.ratingBar.getRating()));
        }
    }
}
