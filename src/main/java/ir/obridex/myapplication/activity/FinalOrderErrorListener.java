/*
 * Reacts to a failed Volley request on FinalOrderActivity. It shows a network-failure toast, logs
 * the error and hides the LoadingDialog. It then opens a dialog whose content is the error's
 * message.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;

/**
 * مدیریت خطای درخواست در صفحه سفارش نهایی.
 */
class FinalOrderErrorListener implements Response.ErrorListener {
    final LoadingDialog progressHelper;
    final FinalOrderActivity activity;

    FinalOrderErrorListener(FinalOrderActivity activity, LoadingDialog progressHelper) {
        this.activity = activity;
        this.progressHelper = progressHelper;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        Log.d("Error.Response", String.valueOf(error));
        // The loading dialog is hidden before the message dialog opens, so the two are never on
        // screen together.
        progressHelper.hide();
        // The dialog body is whatever message the VolleyError carries, shown as is.
        new MaterialDialog.Builder(activity)
                .title("جایزه")
                .content(error.getMessage())
                .typeface(MyApplication.font, MyApplication.font)
                .show();
    }
}
