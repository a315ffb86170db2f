/*
 * Handles a failed product-info request. It shows the network-failure toast, logs the error and
 * hides the loading dialog opened with the request.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;

class ShopProductErrorListener implements Response.ErrorListener {

    final LoadingDialog loadingDialog;
    final ShopInfoProductActivity activity ;


    ShopProductErrorListener(ShopInfoProductActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        Log.d("Error.Response", String.valueOf(error));
        // Hiding last keeps the dialog closed on every error path.
        loadingDialog.hide();
    }

}
