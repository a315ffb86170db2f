/*
 * Submits one exam question. It stops any playing video and swaps the question frame for the
 * loading view. It then appends the user's answer to the activity and shows the question at the
 * activity's current index.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import cn.jzvd.Jzvd;

class ExamSubmitClickListener implements View.OnClickListener {
    final LearningExamActivity activity;

    ExamSubmitClickListener(LearningExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Jzvd.releaseAllVideos();
        activity.contentFrame.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
        // A free-text question takes the typed text and clears the field. If the field is empty,
        // it falls back to pendingText.
        if (!activity.hasOptions) {
            if (!activity.answerInput.getText().toString().equals("")) {
                activity.appendAnswer(activity.answerInput.getText().toString());
                activity.answerInput.setText("");
            } else {
                activity.appendAnswer(activity.pendingText);
            }
        }
        // The index minus one addresses the question being submitted, so index must already point
        // past it and be at least 1.
        if (!activity.questions.get(activity.index - 1).getSourceFile().equals("0")) {
            activity.videoPlayer.setClipToPadding(true);
        }
        // a multiple-choice question with no option checked is recorded as unanswered
        if (activity.hasOptions && !activity.option1.isChecked() && !activity.option2.isChecked()
                && !activity.option3.isChecked() && !activity.option4.isChecked()) {
            activity.appendAnswer("بدون پاسخ");
            activity.showQuestion(activity.index);
        } else {
            // With an option checked, selectedAnswer is appended. Free-text answers were already
            // appended above, so nothing is added twice.
            if (activity.hasOptions) activity.appendAnswer(activity.selectedAnswer);
            activity.showQuestion(activity.index);
        }
    }
}
