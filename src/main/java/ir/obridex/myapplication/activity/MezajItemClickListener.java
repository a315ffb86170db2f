/*
 * Click handler that takes the ExamModel at currentIndex in examList and passes its getTag4 value
 * to recordAnswer.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import ir.obridex.myapplication.model.ExamModel;

class MezajItemClickListener implements View.OnClickListener {
    final MezajActivity activity;

    MezajItemClickListener(MezajActivity mezajActivity) {
        this.activity = mezajActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.recordAnswer(((ExamModel) this.activity.examList.get(this.activity.currentIndex)).getTag4());
    }
}
