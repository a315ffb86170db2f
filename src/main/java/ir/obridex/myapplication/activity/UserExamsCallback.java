/*
 * Handles the parsed user exams for GetUserExamActivity. Status 200 fills the exams list with an
 * ExamAdapter whose selections go to UserExamSelectListener. Any other status, or a network error,
 * is reported through sendReport. The loading dialog is hidden on every path.
 */
package ir.obridex.myapplication.activity;

import com.androidnetworking.interfaces.ParsedRequestListener;

import com.androidnetworking.error.ANError;

import app.adapter.ExamAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.GetUserExamsModel;

class UserExamsCallback
        implements ParsedRequestListener<GetUserExamsModel> {
    final GetUserExamActivity activity;
    final LoadingDialog helper;

    UserExamsCallback(GetUserExamActivity getUserExamActivity, LoadingDialog loadingDialog) {
        this.activity = getUserExamActivity;
        this.helper = loadingDialog;
    }

    public void onResponse(GetUserExamsModel getUserExamsModel) {
        if (getUserExamsModel.getStatus() == 200) {
            // The adapter gets the application context, and each selection is routed back through
            // this callback to the same activity.
            this.activity.adapter = new ExamAdapter(getUserExamsModel.getExams(), this.activity.getApplicationContext(), new UserExamSelectListener(this));
            this.activity.examsList.setAdapter(this.activity.adapter);
        } else {
            GetUserExamActivity getUserExamActivity = this.activity;
            // A bad status is reported with a fixed marker and no toast, whereas onError below
            // also shows the network-failure message.
            getUserExamActivity.sendReport("get-user-exams", "" + getUserExamsModel.getStatus(), "onResponse");
        }
        this.helper.hide();
    }

    public void onError(ANError aNError) {
        this.activity.sendReport("get-user-exams", "" + aNError.getErrorCode(), "" + aNError.getMessage());
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        this.helper.hide();
    }
}
