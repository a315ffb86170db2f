/*
 * Forwards a tap on a comment's answer view to the adapter's listener.
 */
package app.adapter;

import android.view.View;

import ir.obridex.myapplication.model.GetCommentModel;

class CommentClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final GetCommentModel.CommentsBean comment;

    CommentClickListener(CommentAdapter adapter, GetCommentModel.CommentsBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        // Concatenating with an empty string turns the id into its text form.
        adapter.listener.select(comment.getId()+"");
    }
}
