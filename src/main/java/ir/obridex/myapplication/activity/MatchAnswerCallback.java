/*
 * Parsed-response handler for QuestionsActivity's submitted competition answers. A 200 reply shows
 * the server message as a toast and hides the question list, empty, answer and loading layouts
 * before showing the result layout. Any other status reports under answer-competition-questions
 * and shows the message, leaving the questions on screen. Network errors report the library's code
 * and message. The progress dialog is dismissed after each of the three outcomes.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.MatchQuestionsModel;

/**
 * Handles the reply to the submitted competition answers: on status 200 only the end layout stays.
 */
class MatchAnswerCallback implements ParsedRequestListener<MatchQuestionsModel> {
    final QuestionsActivity activity;
    final ProgressDialog dialog;

    MatchAnswerCallback(QuestionsActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(MatchQuestionsModel response) {
        if (response.getStatus() == 200) {
            Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
            // All four layouts are hidden, so the result layout ends up as the only one shown,
            // whichever layout was visible before.
            activity.questionList.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.GONE);
            activity.answerLayout.setVisibility(View.GONE);
            activity.loadingLayout.setVisibility(View.GONE);
            activity.resultLayout.setVisibility(View.VISIBLE);
        } else {
            // The status and message are reported before the toast appears, and the screen keeps
            // its current layout so the user can try again.
            activity.sendReport("answer-competition-questions", "" + response.getStatus(), response.getMsg() + "onResponse");
            Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    @Override
    public void onError(ANError anError) {
        // Network errors show the generic connection-failure string rather than a server message.
        activity.sendReport("answer-competition-questions", "" + anError.getErrorCode(), "" + anError.getMessage());
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        dialog.dismiss();
    }
}
