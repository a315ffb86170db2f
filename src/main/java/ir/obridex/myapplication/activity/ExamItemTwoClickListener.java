/*
 * A click handler that passes the second tag of the exam item at the activity's current index to
 * recordAnswer.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import ir.obridex.myapplication.model.ExamModel;

class ExamItemTwoClickListener implements View.OnClickListener {
    final MezajActivity activity;

    /**
     * Keeps the activity whose examList and currentIndex are read on every click.
     */
    ExamItemTwoClickListener(MezajActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This listener records getTag2 of the current item.
        activity.recordAnswer(((ExamModel) activity.examList.get(activity.currentIndex)).getTag2());
    }
}
