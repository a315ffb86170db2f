/*
 * Handles the reply to submitting answers in FormTashkhisActivity. Status 200 toasts the server
 * message, hides the scroll, content and loading views, and shows the end-of-exam layout. Any
 * other status keeps the form on screen, reports under answer-tashkhis and toasts the message.
 * Transport errors are reported under the same key with a network failure toast. The progress
 * dialog is dismissed on every path, after the views change.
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

class TashkhisAnswerCallback implements ParsedRequestListener<MatchQuestionsModel> {
    final FormTashkhisActivity activity;
    final ProgressDialog dialog;

    TashkhisAnswerCallback(FormTashkhisActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(MatchQuestionsModel model) {
        if (model.getStatus() == 200) {
            Toast.makeText(this.activity, model.getMsg(), Toast.LENGTH_SHORT).show();
            this.activity.scrollView.setVisibility(View.GONE);
            this.activity.endExamLayout.setVisibility(View.VISIBLE);
            this.activity.contentLayout.setVisibility(View.GONE);
            this.activity.loadingView.setVisibility(View.GONE);
        } else {
            // Appending onResponse to the message marks this as a server status, as opposed to a
            // transport error sent by onError.
            this.activity.sendReport("answer-tashkhis", "" + model.getStatus(), model.getMsg() + "onResponse");
            Toast.makeText(this.activity, model.getMsg(), Toast.LENGTH_SHORT).show();
        }

        this.dialog.dismiss();
    }

    @Override
    public void onError(ANError error) {
        this.activity.sendReport("answer-tashkhis", "" + error.getErrorCode(), "" + error.getMessage());
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        this.dialog.dismiss();
    }
}
