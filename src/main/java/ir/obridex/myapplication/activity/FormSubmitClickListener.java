package ir.obridex.myapplication.activity;

import android.view.View;

import cn.jzvd.Jzvd;

class FormSubmitClickListener implements View.OnClickListener {
    final FormTashkhisActivity activity;

    FormSubmitClickListener(FormTashkhisActivity activity) {
        this.activity = activity;
    }

    /**
     * Exactly one answer is appended before each submit: the typed text, "0" for an empty field,
     * the selected option, or defaultAnswer when no radio is checked.
     */
    @Override
    public void onClick(View view) {
        Jzvd.z();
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
            activity.submitAnswers(activity.questionIndex);
        } else if (activity.hasOptions && (activity.radio1.isChecked() || activity.radio2.isChecked() || activity.radio3.isChecked() || activity.radio4.isChecked())) {
            activity.appendAnswer(activity.selectedAnswer);
            activity.submitAnswers(activity.questionIndex);
        } else {
            activity.appendAnswer(activity.defaultAnswer);
            activity.submitAnswers(activity.questionIndex);
        }
    }
}
