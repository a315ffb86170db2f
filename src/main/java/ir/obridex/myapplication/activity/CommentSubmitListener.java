/*
 * Handles the server's reply after GetCommentActivity.addComment posts a new comment, and closes
 * the progress dialog that the caller opened. A reply that parses shows the server's message as a
 * toast. A network failure sends a report tagged "add-comment" through the activity and shows the
 * connection-failure toast. The dialog is dismissed on both paths, so the caller must pass one
 * that is already showing.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.GetCommentModel;

class CommentSubmitListener implements ParsedRequestListener<GetCommentModel> {
    final GetCommentActivity activity;
    final ProgressDialog progressDialog;

    CommentSubmitListener(GetCommentActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(GetCommentModel response) {
        // Both branches toast the server message. Only the non-200 branch logs the message with
        // its status first. If building that log or toast throws, a fixed error text is shown
        // instead.
        if (response.getStatus() == 200) {
            Toast.makeText(activity, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            try {
                Log.e("TAG", response.getMsg() + "=>" + response.getStatus());
                Toast.makeText(activity, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(activity, "خطا", Toast.LENGTH_SHORT).show();
            }
        }
        // Runs after either branch, so the dialog closes even when the status is not 200.
        progressDialog.dismiss();
    }

    @Override
    public void onError(ANError errorResponse) {
        activity.sendReport("add-comment", "" + errorResponse.getErrorCode(), "" + errorResponse.getMessage());
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        progressDialog.dismiss();
    }
}
