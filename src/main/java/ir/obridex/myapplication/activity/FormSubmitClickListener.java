package ir.obridex.myapplication.activity;

import android.view.View;

import cn.jzvd.Jzvd;

class FormSubmitClickListener implements View.OnClickListener {
    final FormTashkhisActivity activity;

    FormSubmitClickListener(FormTashkhisActivity activity) {
        this.activity = activity;
    }

    /**
     * Exactly one answer is appended before the next question is shown (showQuestion submits after
     * the last one): the typed text, "0" for an empty field, the selected option, or defaultAnswer
     * when no radio is checked.
     */
    @Override
    public void onClick(View view) {
        Jzvd.releaseAllVideos();
        activity.contentLayout.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
        if (!activity.hasOptions) {
            if (!activity.answerInput.getText().toString().equals("")) {
                activity.appendAnswer(activity.answerInput.getText().toString());
                // Cleared after use so the next question starts empty.
                activity.answerInput.setText("");
            } else {
                activity.appendAnswer("0");
            }
            activity.showQuestion(activity.questionIndex);
        } else if (activity.hasOptions && (activity.radio1.isChecked() || activity.radio2.isChecked() || activity.radio3.isChecked() || activity.radio4.isChecked())) {
            activity.appendAnswer(activity.selectedAnswer);
            activity.showQuestion(activity.questionIndex);
        } else {
            activity.appendAnswer(activity.defaultAnswer);
            activity.showQuestion(activity.questionIndex);
        }
    }
}
