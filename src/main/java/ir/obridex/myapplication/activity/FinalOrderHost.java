/*
 * Receives the raw JSON of the final-order request, hides the loader and maps the JSON through
 * Gson to FinalOrderModel. On status 200 it writes four amounts into text views owned by
 * FinalOrderActivity and defers the follow-up dialog through a Handler. Any other status becomes a
 * toast and a call to the activity's sendReport.
 */
package ir.obridex.myapplication.activity;

import android.os.Handler;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.FinalOrderModel;

/**
 * Handles the final invoice of FinalOrderActivity: shows its amounts, then the gift dialog when the
 * order earns a gift, otherwise the hint about gifts.
 */
class FinalOrderHost implements Response.Listener<String> {
    final FinalOrderActivity activity;
    final LoadingDialog loader;

    FinalOrderHost(FinalOrderActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        // Hidden before parsing so that the loader closes on both branches, including a non-200
        // status.
        loader.hide();
        FinalOrderModel model = new Gson().fromJson(response, FinalOrderModel.class);
        if (model.getStatus() == 200) {
            String toman = activity.getString(R.string.toman);
            // Each amount is formatted by NetworkUtil.formatPrice and placed into its format
            // string. The currency label is then appended after that string rather than passed in
            // as an argument.
            activity.totalText.setText(activity.getString(R.string.basket_total_price, NetworkUtil.formatPrice(model.getTotalPrice())) + toman);
            activity.postText.setText(activity.getString(R.string.basket_post_price, NetworkUtil.formatPrice(model.getPostPrice())) + toman);
            activity.discountText.setText(activity.getString(R.string.basket_discount, NetworkUtil.formatPrice(model.getDiscount())) + toman);
            activity.paymentText.setText(activity.getString(R.string.basket_payment_price, NetworkUtil.formatPrice(model.getPaymentPrice())) + toman);
            // A null gift list and an empty one are treated alike, so either one falls through to
            // the hint dialog.
            if (model.getGiftProducts() != null && !model.getGiftProducts().isEmpty()) {
                // Posting through a new Handler defers the dialog until this callback has
                // returned, so the four amounts are already set when the dialog appears.
                new Handler().post(new FinalOrderDialogRunnable(this, model));
            } else {
                new Handler().post(new PurchaseHintDialogRunnable(this));
            }
        } else {
            MyApplication.getInstance().showToast(activity, model.getMsg());
            // The status and message are joined by string concatenation, so a null message is sent
            // as the text null followed by onResponse.
            activity.sendReport("get-final-order", model.getStatus() + "", model.getMsg() + "onResponse");
        }
    }
}
