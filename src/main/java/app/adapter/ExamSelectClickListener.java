/*
 * Forwards a tap on an exam's license button to the adapter's ExamListener with the exam's
 * learning id. If that listener is null, the tap throws.
 */
package app.adapter;

import android.view.View;

import ir.obridex.myapplication.model.GetUserExamsModel;

class ExamSelectClickListener implements View.OnClickListener {

    final ExamAdapter adapter;
    final GetUserExamsModel.ExamsBean exam;

    ExamSelectClickListener(ExamAdapter adapter, GetUserExamsModel.ExamsBean exam) {
        this.adapter = adapter;
        this.exam = exam;
    }

    @Override
    public void onClick(View view) {

        adapter.listener.onExamSelected(exam.getLearningId());

    }

}
