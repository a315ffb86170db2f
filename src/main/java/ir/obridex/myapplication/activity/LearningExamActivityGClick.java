package ir.obridex.myapplication.activity;

import android.view.View;

/**
 * Click handler for the second answer option. It records that option's tag as the selected answer.
 */
class LearningExamActivityGClick implements View.OnClickListener {
    final LearningExamActivity activity;

    LearningExamActivityGClick(LearningExamActivity learningExamActivity) {
        this.activity = learningExamActivity;
    }

    @Override
    public void onClick(View view) {
        // A missing tag becomes the string "null" through String.valueOf.
        this.activity.selectedAnswer = String.valueOf(this.activity.option2.getTag());
    }
}
