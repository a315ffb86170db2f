/*
 * Receives the parsed DateModel for the send-treatment request. A status of 200 opens a success
 * dialog whose button closes the screen through SendTreatmentDialogCallback. A network or parse
 * error reports the error code and message through sendReport and shows a failure toast. Both
 * paths hide the loading dialog.
 */
package ir.obridex.myapplication.activity;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.DateModel;

class SendTreatmentResponseListener implements ParsedRequestListener<DateModel> {

    final LoadingDialog loadingDialog;
    final ActivitySendTreatment activity;

    SendTreatmentResponseListener(ActivitySendTreatment activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(DateModel response) {
        // Only status 200 shows a dialog. Any other status just hides the loading dialog, with no
        // message to the user.
        if (response.getStatus() == 200) {
            new MaterialDialog.Builder(activity).title("ارسال گردید")
                    .titleGravity(GravityEnum.START)
                    .content("پیام شما با موفقیت ارسال گردید")
                    .positiveText("بازگشت")
                    .onPositive(new SendTreatmentDialogCallback(this, response))
                    .typeface(MyApplication.font, MyApplication.font)
                    .show();
        }
        // Runs for every parsed response, so the dialog never stays open after a reply.
        loadingDialog.hide();
    }

    @Override
    public void onError(ANError error) {
        // The error is reported before the toast. Appending "" makes a null message read "null".
        activity.sendReport("send-treatment", error.getErrorCode() + "", error.getMessage() + "");
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        loadingDialog.hide();
    }

}
