/*
 * Loads the learning exam's questions. On status 200 it appends them to the activity's list and
 * shows question 0, but closes the activity with a toast when too few arrive. Other statuses and
 * network errors are reported, and the loading dialog is hidden in every case.
 */
package ir.obridex.myapplication.activity;

import android.widget.Toast;

import com.androidnetworking.interfaces.ParsedRequestListener;

import com.androidnetworking.error.ANError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.MatchQuestionsModel;

class QuestionsLoadCallback implements ParsedRequestListener<MatchQuestionsModel> {
    final LearningExamActivity activity;
    final LoadingDialog callback;

    QuestionsLoadCallback(LearningExamActivity activity, LoadingDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResponse(MatchQuestionsModel response) {
        if (response.getStatus() == 200) {
            // Questions are appended, not replaced, so a repeated load would add to the existing
            // list.
            activity.questions.addAll(response.getQuestions());
            // At least three questions are needed. A list of two or fewer shows the toast and
            // finishes the activity instead.
            if (response.getQuestions().size() > 2) {
                activity.showQuestion(0);
            } else {
                Toast.makeText(activity, "آزمون این دوره درحال تکمیل می باشد", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        } else {
            // No toast is shown here, so a non-200 status leaves the screen as it is.
            activity.sendReport("get-learning-questions", "" + response.getStatus(), response.getMsg() + "onResponse");
        }
        callback.hide();
    }

    @Override
    public void onError(ANError anError) {
        activity.sendReport("get-learning-questions", "" + anError.getErrorCode(), "" + anError.getMessage());
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        callback.hide();
    }
}
