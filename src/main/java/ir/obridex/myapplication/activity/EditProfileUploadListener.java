package ir.obridex.myapplication.activity;

import android.util.Log;
import android.widget.Toast;

import b.a.c.p;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.error.ANError;

import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;

/**
 * Handles the profile edit upload. On success the dialog's button leads back to a fresh
 * ProfileActivity; on failure the error is reported and the loader is hidden.
 */
class EditProfileUploadListener implements p {
    final EditProfileActivity activity;
    final LoadingDialog loader;

    EditProfileUploadListener(EditProfileActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void a(String data) {
        Log.e("Upload", data);

        new MaterialDialog.Builder(activity)
                .d("ویرایش اطلاعات")
                .b(GravityEnum.START)
                .a("ویرایش اطلاعات شما با موفقیت اعمال گردید")
                .c("بازگشت")
                .b(new EditProfileSuccessCallback(this))
                .a(MyApplication.font, MyApplication.font)
                .c();

        loader.hide();
    }

    @Override
    public void a(ANError anError) {
        activity.showError(
                "edit-user-profile",
                anError.c() + "",
                anError.getMessage() + "");
        // The toast shows only the error code, not the message passed to showError.
        Toast.makeText(activity, anError.c() + "", Toast.LENGTH_SHORT).show();
        loader.hide();
    }
}
