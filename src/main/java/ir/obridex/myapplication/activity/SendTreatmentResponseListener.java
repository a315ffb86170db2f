package ir.obridex.myapplication.activity;

import b.a.c.n;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.error.ANError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.G;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.DateModel;

/**
 * Result handler for sendTreatment, receiving the body parsed as a DateModel.
 */
class SendTreatmentResponseListener implements n<DateModel> {

    final LoadingDialog loadingDialog;
    final ActivitySendTreatment activity;

    SendTreatmentResponseListener(ActivitySendTreatment activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void a(DateModel response) {
        // Only a body status of 200 opens the confirmation dialog. Any other status just hides the
        // loader, with no message.
        if (response.getStatus() == 200) {
            new MaterialDialog.Builder(activity).d("ارسال گردید")
                    .b(GravityEnum.START)
                    .a("پیام شما با موفقیت ارسال گردید")
                    .c("بازگشت")
                    .b(new SendTreatmentDialogCallback(this, response))
                    .a(G.font, G.font)
                    .c();
        }
        // Runs on every success callback, including non-200 statuses.
        loadingDialog.hide();
    }

    @Override
    public void a(ANError error) {
        // Appending "" turns a null code or message into "null" instead of throwing.
        activity.logEvent("send-treatment", error.c() + "", error.getMessage() + "");
        G.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        loadingDialog.hide();
    }

}
