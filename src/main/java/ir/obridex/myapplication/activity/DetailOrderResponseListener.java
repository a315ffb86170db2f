/*
 * Parses the order-detail reply with Gson into a DetailOrderModel after hiding the loading dialog.
 * On status 200 it stores the detail list on the activity, builds a DetailOrderAdapter for the
 * recycler and moves the step progress bar according to the factor status. Any other status shows
 * the server message.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.kofigyan.stateprogressbar.StateProgressBar;

import app.adapter.DetailOrderAdapter;

import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.DetailOrderModel;

class DetailOrderResponseListener implements Response.Listener<String> {
    final DetailOrderActivity activity;
    final LoadingDialog loadingDialog;

    DetailOrderResponseListener(DetailOrderActivity detailOrderActivity, LoadingDialog loadingDialog) {
        this.activity = detailOrderActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        // The dialog is hidden before parsing, so it is already gone even if Gson throws on a
        // malformed body.
        this.loadingDialog.hide();
        DetailOrderModel detailOrderModel = new Gson().fromJson(response, DetailOrderModel.class);
        if (detailOrderModel.getStatus() == 200) {
            this.activity.details = detailOrderModel.getDetail();
            this.activity.detailAdapter = new DetailOrderAdapter(this.activity, this.activity.details);
            this.activity.detailRecycler.setAdapter(this.activity.detailAdapter);
            // Factor status 0 sets step one, 1 sets step three and 2 sets step four. Step two is
            // never set here, and any other value leaves the bar unchanged.
            if (detailOrderModel.getFactorStatus() == 0) {
                this.activity.progressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
            } else if (detailOrderModel.getFactorStatus() == 1) {
                this.activity.progressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
            } else if (detailOrderModel.getFactorStatus() == 2) {
                this.activity.progressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR);
            }
        } else {
            MyApplication.getInstance().showToast(this.activity, detailOrderModel.getMsg());
        }
    }
}
