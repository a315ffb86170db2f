/*
 * A click handler that records the third tag of the exam item at the activity's current index as
 * the answer.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import ir.obridex.myapplication.model.ExamModel;

class ExamItemThirdClickListener implements View.OnClickListener {
    final MezajActivity activity;

    ExamItemThirdClickListener(MezajActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The item is read at click time, so it follows whatever currentIndex the activity holds
        // then.
        activity.recordAnswer(((ExamModel) activity.examList.get(activity.currentIndex)).getTag3());
    }
}
