package ir.obridex.myapplication.activity;

import android.view.View;

/**
 * Click handler for the third answer option. It passes that option's tag to appendAnswer.
 */
class LearningExamActivityHClick implements View.OnClickListener {
    final LearningExamActivity activity;

    LearningExamActivityHClick(LearningExamActivity learningExamActivity) {
        this.activity = learningExamActivity;
    }

    @Override
    public void onClick(View view) {
        // A missing tag becomes the string "null" through String.valueOf.
        this.activity.appendAnswer(String.valueOf(this.activity.option3.getTag()));
    }
}
