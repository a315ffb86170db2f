package ir.obridex.myapplication.activity;

import android.view.View;

/**
 * Click handler for the first answer option. It records that option's tag as the selected answer,
 * as a string.
 */
class LearningExamActivityFileClick implements View.OnClickListener {
    final LearningExamActivity activity;

    LearningExamActivityFileClick(LearningExamActivity learningExamActivity) {
        this.activity = learningExamActivity;
    }

    @Override
    public void onClick(View view) {
        // String.valueOf turns a missing tag into the text "null", so appendAnswer always gets a
        // non-null string from it.
        this.activity.selectedAnswer = String.valueOf(this.activity.option1.getTag());
    }
}
