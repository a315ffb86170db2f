package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import b.a.c.p;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.error.ANError;

import ir.obridex.myapplication.core.MyApplication;

/**
 * Handles the cooperation form upload. The success path shows a dialog whose button closes the
 * form; the failure path reports the error and shows its code as a toast.
 */
class CooperationUploadListener implements p {
    final CooperationRequestActivity activity;
    final ProgressDialog dialog;

    CooperationUploadListener(CooperationRequestActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(String data) {
        Log.e("Upload", data);

        // The dialog's button finishes the activity through CooperationSuccessCallback, and the
        // progress dialog is dismissed after the dialog is built.
        new MaterialDialog.Builder(activity)
                .d("ارسال گردید")
                .b(GravityEnum.START)
                .a("فرم درخواست همکاری شما با موفقیت ارسال گردید.")
                .c("بازگشت")
                .b(new CooperationSuccessCallback(this))
                .a(MyApplication.font, MyApplication.font)
                .c();

        dialog.dismiss();
    }

    @Override
    public void a(ANError anError) {
        activity.showError(
                "agency-request",
                anError.c() + "",
                anError.getMessage() + "");
        Toast.makeText(activity, anError.c() + "", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
