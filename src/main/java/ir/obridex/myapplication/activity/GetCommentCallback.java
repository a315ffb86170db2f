/*
 * Parsed-response handler for GetCommentActivity's comment request. On status 200 it builds a
 * CommentAdapter over the returned comments and installs it on the recycler view. On any other
 * status, and on a network failure, it reports under get-comments and shows a toast.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import app.adapter.CommentAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.GetCommentModel;

/**
 * Fills the comment list; tapping a comment's answer view opens a reply (ValueSetListener). Every
 * path ends by hiding the loader.
 */
class GetCommentCallback implements ParsedRequestListener<GetCommentModel> {
    final GetCommentActivity activity;
    final LoadingDialog loader;

    GetCommentCallback(GetCommentActivity getCommentActivity, LoadingDialog loadingDialog) {
        this.activity = getCommentActivity;
        this.loader = loadingDialog;
    }

    @Override
    public void onResponse(GetCommentModel getCommentModel) {
        if (getCommentModel.getStatus() == 200) {
            // Replaces any earlier adapter. The ValueSetListener is given this callback, which
            // lets it reach the activity through the activity field.
            activity.commentAdapter = new CommentAdapter(getCommentModel.getComments(), activity, new ValueSetListener(this));
            activity.recyclerView.setAdapter(activity.commentAdapter);
            // Nothing in this callback hides emptyText again, so once it has been shown it stays
            // visible.
            if (getCommentModel.getComments().isEmpty()) {
                activity.emptyText.setVisibility(View.VISIBLE);
            }
        } else {
            // Only server-side failures send the server message. The toast repeats that same
            // message to the user.
            activity.sendReport("get-comments", "" + getCommentModel.getStatus(), "" + getCommentModel.getMsg() + "onResponse");
            MyApplication.getInstance().showToast(activity, getCommentModel.getMsg());
        }
        loader.hide();
    }

    @Override
    public void onError(ANError error) {
        // Network failures report the library's error code and message instead of a server status,
        // and show the generic connection-failure string.
        activity.sendReport("get-comments", "" + error.getErrorCode(), "" + error.getMessage());
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        loader.hide();
    }
}
