/*
 * Handles the parsed reply to an add-comment request sent from GetCommentActivity. A status of 200
 * shows the server's message in a toast. Any other status, or a network failure, sends a report
 * through the activity and shows a failure toast. Every path hides the loading dialog that was
 * passed in.
 */
package ir.obridex.myapplication.activity;

import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.GetCommentModel;

class AddCommentListener implements ParsedRequestListener<GetCommentModel> {
    final GetCommentActivity activity;
    final LoadingDialog loader;

    AddCommentListener(GetCommentActivity getCommentActivity, LoadingDialog loadingDialog) {
        this.activity = getCommentActivity;
        this.loader = loadingDialog;
    }

    @Override
    public void onResponse(GetCommentModel getCommentModel) {
        if (getCommentModel.getStatus() == 200) {
            Toast.makeText(activity, "" + getCommentModel.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            // The third report field is the server message with the word onResponse appended and
            // no separator, so reports from this branch can be told apart from those sent by
            // onError.
            activity.sendReport("add-comment", "" + getCommentModel.getStatus(), "" + getCommentModel.getMsg() + "onResponse");
            Toast.makeText(activity, "متاسفانه نظر شما ثبت نشد دوباره امتحان کنید", Toast.LENGTH_SHORT).show();
        }
        loader.hide();
    }

    @Override
    public void onError(ANError error) {
        activity.sendReport("add-comment", "" + error.getErrorCode(), "" + error.getMessage());
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        loader.hide();
    }
}
