package ir.obridex.myapplication.activity;

import app.adapter.CommentAdapter;

/**
 * When a comment's answer view is tapped, the reply dialog opens for that comment.
 */
class ValueSetListener implements CommentAdapter.CommentListener{
    final GetCommentCallback getCommentCallback;

    ValueSetListener(GetCommentCallback getCommentCallback) {
        this.getCommentCallback = getCommentCallback;
    }

    @Override
    public void select(String value) {
        // The id is stored before the reply dialog opens, so the reply is sent with it as c_id.
        getCommentCallback.activity.parentId = value;
        getCommentCallback.activity.showAddCommentDialog(true);
    }
}
