/*
 * Reports a failed product-detail request by showing the network-failure toast on the detail
 * activity and logging the Volley error under "Error.Response". Nothing else on the screen
 * changes, so the loading view keeps showing.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;

class DetailProductsErrorListener implements Response.ErrorListener {
    final DetailProductsActivity owner;

    DetailProductsErrorListener(DetailProductsActivity detailProductsActivity) {
        this.owner = detailProductsActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApplication.getInstance().showToast(this.owner, this.owner.getString(R.string.network_connection_fail));
        Log.d("Error.Response", String.valueOf(error));
    }
}
