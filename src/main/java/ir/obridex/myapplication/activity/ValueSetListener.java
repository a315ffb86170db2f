package ir.obridex.myapplication.activity;

import app.adapter.CommentAdapter;

/**
 * When a comment option is picked, the comment screen reloads with that text.
 */
class ValueSetListener implements CommentAdapter.CommentListener{
    final GetCommentCallback getCommentCallback;

    ValueSetListener(GetCommentCallback getCommentCallback) {
        this.getCommentCallback = getCommentCallback;
    }

    @Override
    public void select(String value) {
        // The text is stored before refresh(true) so the reload uses the new value.
        getCommentCallback.activity.commentText = value;
        getCommentCallback.activity.refresh(true);
    }
}
