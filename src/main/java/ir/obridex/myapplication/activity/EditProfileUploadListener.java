/*
 * Handles the string result of the profile upload and hides the loader passed in on both outcomes.
 * Any response counts as success and shows a confirmation dialog whose button leads to the user
 * profile. A failure is sent to sendReport and its code is toasted.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.interfaces.StringRequestListener;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.error.ANError;

import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;

class EditProfileUploadListener implements StringRequestListener {
    final EditProfileActivity activity;
    final LoadingDialog loader;

    EditProfileUploadListener(EditProfileActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(String data) {
        // The body is only logged, never parsed, so no status inside it can turn this path into a
        // failure.
        Log.e("Upload", data);

        // The dialog's button is handled by EditProfileSuccessCallback, which reaches the activity
        // through this listener's field.
        new MaterialDialog.Builder(activity)
                .title("ویرایش اطلاعات")
                .titleGravity(GravityEnum.START)
                .content("ویرایش اطلاعات شما با موفقیت اعمال گردید")
                .positiveText("بازگشت")
                .onPositive(new EditProfileSuccessCallback(this))
                .typeface(MyApplication.font, MyApplication.font)
                .show();

        loader.hide();
    }

    @Override
    public void onError(ANError anError) {
        activity.sendReport(
                "edit-user-profile",
                anError.getErrorCode() + "",
                anError.getMessage() + "");
        // The toast shows only the error code, not the message passed to sendReport.
        Toast.makeText(activity, anError.getErrorCode() + "", Toast.LENGTH_SHORT).show();
        loader.hide();
    }
}
