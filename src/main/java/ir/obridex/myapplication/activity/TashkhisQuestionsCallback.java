/*
 * Loads the question list for FormTashkhisActivity. On status 200 the returned questions are
 * appended to the activity's list and the first one is displayed. Other statuses and transport
 * errors are reported under get-tashkhis-questions, with a network failure toast only for
 * transport errors. The loader is hidden on every path.
 */
package ir.obridex.myapplication.activity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.MatchQuestionsModel;

class TashkhisQuestionsCallback implements ParsedRequestListener<MatchQuestionsModel> {
    final FormTashkhisActivity activity;
    final LoadingDialog loader;

    TashkhisQuestionsCallback(FormTashkhisActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(MatchQuestionsModel model) {
        if (model.getStatus() == 200) {
            // Questions are appended, so index 0 is the first returned question only if the list
            // started empty.
            this.activity.questions.addAll(model.getQuestions());
            this.activity.showQuestion(0);
        } else {
            this.activity.sendReport("get-tashkhis-questions", "" + model.getStatus(), model.getMsg() + "onResponse");
        }

        this.loader.hide();
    }

    @Override
    public void onError(ANError error) {
        this.activity.sendReport("get-tashkhis-questions", "" + error.getErrorCode(), "" + error.getMessage());
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        this.loader.hide();
    }
}
