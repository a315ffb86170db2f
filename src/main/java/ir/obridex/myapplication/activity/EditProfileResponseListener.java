/*
 * Result handler for the profile-edit request, with the body parsed into a DateModel by the
 * networking library. The progress dialog passed in is dismissed on every path. Only the
 * network-failure path also toasts the connection-failure text, so a non-200 status is reported
 * without telling the user. The success dialog's button is handled by DialogConfirmCallback.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;

import com.androidnetworking.interfaces.ParsedRequestListener;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.error.ANError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.DateModel;

/**
 * Handles the profile-edit result. Status 200 shows a confirmation dialog; other statuses and
 * network failures go to sendReport.
 */
class EditProfileResponseListener implements ParsedRequestListener<DateModel> {
    final EditProfileActivity activity;
    final ProgressDialog dialog;

    EditProfileResponseListener(EditProfileActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(DateModel response) {
        // The status inside the body decides the branch, so an HTTP success that carries any
        // status other than 200 is still treated as a failure.
        if (response.getStatus() == 200) {

            dialog.dismiss();

            new MaterialDialog.Builder(activity)
                    .title("ویرایش اطلاعات")
                    .titleGravity(GravityEnum.START)
                    .content("ویرایش اطلاعات شما با موفقیت اعمال گردید")
                    .positiveText("بازگشت")
                    .onPositive(new DialogConfirmCallback(this))
                    .typeface(MyApplication.font, MyApplication.font)
                    .show();
        } else {
            // The message has onResponse appended with no separator. This marks reports from a bad
            // status apart from onError's reports under the same edit-user-profile tag.
            activity.sendReport(
                    "edit-user-profile",
                    response.getStatus() + "",
                    response.getMsg() + "" + "onResponse");
        }

        dialog.dismiss();
    }

    @Override
    public void onError(ANError anError) {
        activity.sendReport(
                "edit-user-profile",
                anError.getErrorCode() + "",
                anError.getMessage() + "");

        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        dialog.dismiss();
    }
}
