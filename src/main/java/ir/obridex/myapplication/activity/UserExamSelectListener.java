/*
 * Handles an exam picked in the ExamAdapter list. It stores the chosen id as the activity's
 * learningId before calling loadLicenseList, so the id is already set when that load starts.
 */
package ir.obridex.myapplication.activity;

import app.adapter.ExamAdapter;

class UserExamSelectListener implements ExamAdapter.ExamListener {
    final UserExamsCallback outer;

    UserExamSelectListener(UserExamsCallback userExamsCallback) {
        this.outer = userExamsCallback;
    }

    @Override
    public void onExamSelected(String string) {
        GetUserExamActivity getUserExamActivity = this.outer.activity;
        getUserExamActivity.learningId = string;
        getUserExamActivity.loadLicenseList();
    }
}
