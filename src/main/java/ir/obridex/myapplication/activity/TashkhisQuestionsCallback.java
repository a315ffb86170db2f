package ir.obridex.myapplication.activity;

import b.a.c.n;

import com.androidnetworking.error.ANError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.G;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.MatchQuestionsModel;

class TashkhisQuestionsCallback implements n<MatchQuestionsModel> {
    final FormTashkhisActivity activity;
    final LoadingDialog loader;

    TashkhisQuestionsCallback(FormTashkhisActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void a(MatchQuestionsModel model) {
        if (model.getStatus() == 200) {
            this.activity.questions.addAll(model.getQuestions());
            this.activity.showQuestion(0);
        } else {
            this.activity.sendReport("get-tashkhis-questions", "" + model.getStatus(), model.getMsg() + "onResponse");
        }

        this.loader.hide();
    }

    @Override
    public void a(ANError error) {
        this.activity.sendReport("get-tashkhis-questions", "" + error.c(), "" + error.getMessage());
        G.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        this.loader.hide();
    }
}
