package ir.obridex.myapplication.activity;

import android.view.View;

/**
 * Click handler for the first answer option. It sends that option's tag to appendAnswer as a
 * string.
 */
class LearningExamActivityFileClick implements View.OnClickListener {
    final LearningExamActivity activity;

    LearningExamActivityFileClick(LearningExamActivity learningExamActivity) {
        this.activity = learningExamActivity;
    }

    @Override
    public void onClick(View view) {
        // String.valueOf turns a missing tag into the text "null", so appendAnswer always gets a
        // non-null string.
        this.activity.appendAnswer(String.valueOf(this.activity.option1.getTag()));
    }
}
