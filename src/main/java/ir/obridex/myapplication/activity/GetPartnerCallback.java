package ir.obridex.myapplication.activity;

import b.a.c.n;

import com.androidnetworking.error.ANError;

import app.adapter.PartnerAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.GetPartnerModel;

/**
 * Fills the partner list from the response. The loading dialog is hidden on every outcome.
 */
class GetPartnerCallback implements n<GetPartnerModel> {
    final GetPartnerActivity activity;
    final LoadingDialog helper;

    GetPartnerCallback(GetPartnerActivity getPartnerActivity, LoadingDialog loadingDialog) {
        this.activity = getPartnerActivity;
        this.helper = loadingDialog;
    }

    @Override
    public void a(GetPartnerModel getPartnerModel) {
        // Only status 200 replaces the adapter. Any other status is logged with the server message
        // and leaves the current list in place.
        if (getPartnerModel.getStatus() == 200) {
            this.activity.partnerAdapter = new PartnerAdapter(getPartnerModel.getPartners(), this.activity);
            this.activity.partnersList.setAdapter(this.activity.partnerAdapter);
        } else {
            GetPartnerActivity getPartnerActivity = this.activity;
            getPartnerActivity.logApiError("get-partners", "" + getPartnerModel.getStatus(), getPartnerModel.getMsg() + "onResponse");
        }
        this.helper.hide();
    }

    @Override
    public void a(ANError aNError) {
        // On a network failure the error code and message are logged and the user gets a
        // connection-failure toast.
        this.activity.logApiError("get-partners", "" + aNError.c(), "" + aNError.getMessage());
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        this.helper.hide();
    }
}
