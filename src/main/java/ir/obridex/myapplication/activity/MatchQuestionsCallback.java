/*
 * Fills QuestionsActivity's questions list from the competition-question response and shows the
 * question at index 0. A non-200 status is only reported, without a toast. A network error is
 * reported and shows the connection-failure string. The loader is hidden in every case.
 */
package ir.obridex.myapplication.activity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.MatchQuestionsModel;

/**
 * Loads the competition questions and opens the first one.
 */
class MatchQuestionsCallback implements ParsedRequestListener<MatchQuestionsModel> {
    final QuestionsActivity activity;
    final LoadingDialog loader;

    MatchQuestionsCallback(QuestionsActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(MatchQuestionsModel response) {
        if (response.getStatus() == 200) {
            // addAll appends to whatever the list already holds, and showQuestion(0) then opens
            // index 0 of the combined list. It is called even when the response brought no
            // questions.
            activity.questions.addAll(response.getQuestions());
            activity.showQuestion(0);
        } else {
            activity.sendReport("get-competition-questions", "" + response.getStatus(), response.getMsg() + "onResponse");
        }
        loader.hide();
    }

    @Override
    public void onError(ANError anError) {
        activity.sendReport("get-competition-questions", "" + anError.getErrorCode(), "" + anError.getMessage());
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        loader.hide();
    }
}
