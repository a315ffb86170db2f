package ir.obridex.myapplication.activity;

import android.view.View;

import ir.obridex.myapplication.model.ExamModel;

class ExamItemClickListener implements View.OnClickListener {
    final MezajActivity activity;

    ExamItemClickListener(MezajActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Records the current item's getTag1 value, using currentIndex as it stands at click time.
        activity.recordAnswer(((ExamModel) activity.examList.get(activity.currentIndex)).getTag1());
    }
}
