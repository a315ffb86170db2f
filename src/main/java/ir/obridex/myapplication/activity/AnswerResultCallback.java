/*
 * Handles the parsed reply to sending the learning exam's answers. On status 200 it toasts the
 * server message and switches the activity to its end-of-exam layout. Any other status is reported
 * and toasted. The loading dialog is hidden after either branch.
 */
package ir.obridex.myapplication.activity;

import android.view.View;
import android.widget.Toast;

import com.androidnetworking.interfaces.ParsedRequestListener;

import com.androidnetworking.error.ANError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.MatchQuestionsModel;

class AnswerResultCallback implements ParsedRequestListener<MatchQuestionsModel> {
    final LearningExamActivity activity;
    final LoadingDialog callback;

    AnswerResultCallback(LearningExamActivity activity, LoadingDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResponse(MatchQuestionsModel response) {
        // Only status 200 counts as success. Any other code in the body is reported under the
        // request name, with "onResponse" appended to the message to mark the path.
        if (response.getStatus() == 200) {
            Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
            // The end layout is shown while the question frame and the loading view are both
            // hidden, leaving only the completion screen.
            activity.endExamLayout.setVisibility(View.VISIBLE);
            activity.contentFrame.setVisibility(View.GONE);
            activity.loadingView.setVisibility(View.GONE);
        } else {
            activity.sendReport("answer-learning-questions", "" + response.getStatus(), response.getMsg() + "onResponse");
            Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
        }
        callback.hide();
    }

    @Override
    public void onError(ANError anError) {
        // Transport and parse failures arrive here instead of onResponse. The error code and
        // message are reported, and the user sees a generic connection-failure toast rather than
        // server text.
        activity.sendReport("answer-learning-questions", "" + anError.getErrorCode(), "" + anError.getMessage());
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        callback.hide();
    }
}
