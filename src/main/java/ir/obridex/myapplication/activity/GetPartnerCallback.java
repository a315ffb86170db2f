/*
 * Handles the parsed partner list for GetPartnerActivity. Status 200 builds a PartnerAdapter over
 * the returned partners and attaches it to the activity's RecyclerView. Any other status, or a
 * network error, is reported through sendReport. The loading dialog passed in is hidden on every
 * path.
 */
package ir.obridex.myapplication.activity;

import com.androidnetworking.interfaces.ParsedRequestListener;
import com.androidnetworking.error.ANError;

import app.adapter.PartnerAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.GetPartnerModel;

class GetPartnerCallback implements ParsedRequestListener<GetPartnerModel> {
    final GetPartnerActivity activity;
    final LoadingDialog helper;

    GetPartnerCallback(GetPartnerActivity getPartnerActivity, LoadingDialog loadingDialog) {
        this.activity = getPartnerActivity;
        this.helper = loadingDialog;
    }

    @Override
    public void onResponse(GetPartnerModel getPartnerModel) {
        if (getPartnerModel.getStatus() == 200) {
            this.activity.adapter = new PartnerAdapter(getPartnerModel.getPartners(), this.activity);
            this.activity.recyclerView.setAdapter(this.activity.adapter);
        } else {
            GetPartnerActivity getPartnerActivity = this.activity;
            // Unlike onError below, a bad status shows no toast, and the server message is joined
            // to the fixed marker in the report.
            getPartnerActivity.sendReport("get-partners", "" + getPartnerModel.getStatus(), getPartnerModel.getMsg() + "onResponse");
        }
        this.helper.hide();
    }

    @Override
    public void onError(ANError aNError) {
        this.activity.sendReport("get-partners", "" + aNError.getErrorCode(), "" + aNError.getMessage());
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        this.helper.hide();
    }
}
