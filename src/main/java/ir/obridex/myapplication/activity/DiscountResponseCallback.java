/*
 * Fast Android Networking callback for the discount code list in DiscountActivity. Status 200
 * builds a DiscountAdapter over the returned data and sets it on the recycler view. Other statuses
 * and transport errors go through sendReport under app-discount-code, and only transport errors
 * also toast a network failure. The loader is hidden on each of the three paths.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.androidnetworking.interfaces.ParsedRequestListener;

import com.androidnetworking.error.ANError;

import app.adapter.DiscountAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.DiscountModel;

class DiscountResponseCallback implements ParsedRequestListener<DiscountModel> {
    final DiscountActivity activity;
    final LoadingDialog loader;

    DiscountResponseCallback(DiscountActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(DiscountModel model) {
        Log.d("Response", "" + model);
        if (model.getStatus() == 200) {
            this.activity.adapter = new DiscountAdapter(model.getData(), this.activity);
            this.activity.recyclerView.setAdapter(this.activity.adapter);
        } else {
            // The onResponse suffix on the message tells a server-side status apart from the
            // transport errors that onError reports.
            this.activity.sendReport("app-discount-code", "" + model.getStatus(), model.getMsg() + "onResponse");
        }

        this.loader.hide();
    }

    @Override
    public void onError(ANError error) {
        this.activity.sendReport("app-discount-code", "" + error.getErrorCode(), "" + error.getMessage());
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        this.loader.hide();
    }
}
