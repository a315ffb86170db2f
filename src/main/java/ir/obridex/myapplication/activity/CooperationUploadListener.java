/*
 * Handles the string result of the cooperation-form upload and dismisses the progress dialog
 * passed in on both outcomes. Success shows a confirmation dialog whose only button closes the
 * activity. Failure goes to sendReport and toasts the error code.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import ir.obridex.myapplication.core.MyApplication;

class CooperationUploadListener implements StringRequestListener {
    final CooperationRequestActivity activity;
    final ProgressDialog dialog;

    CooperationUploadListener(CooperationRequestActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String data) {
        // The body is logged but never parsed, so every call to onResponse ends in the success
        // dialog.
        Log.e("Upload", data);

        new MaterialDialog.Builder(activity)
                .title("ارسال گردید")
                .titleGravity(GravityEnum.START)
                .content("فرم درخواست همکاری شما با موفقیت ارسال گردید.")
                .positiveText("بازگشت")
                .onPositive(new CooperationSuccessCallback(this))
                .typeface(MyApplication.font, MyApplication.font)
                .show();

        dialog.dismiss();
    }

    @Override
    public void onError(ANError anError) {
        // Appending "" turns the int code and the message into strings, so a null message is sent
        // as the text null.
        activity.sendReport(
                "agency-request",
                anError.getErrorCode() + "",
                anError.getMessage() + "");
        Toast.makeText(activity, anError.getErrorCode() + "", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
