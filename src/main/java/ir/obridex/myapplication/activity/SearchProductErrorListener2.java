/*
 * Handles a failed product-search request: it shows the generic network-failure toast, logs the
 * Volley error and hides the loader that was opened for the request.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;

class SearchProductErrorListener2 implements Response.ErrorListener {
    final SearchProductActivity activity;
    final LoadingDialog loader;

    SearchProductErrorListener2(SearchProductActivity searchProductActivity, LoadingDialog loadingDialog) {
        activity = searchProductActivity;
        loader = loadingDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        Log.d("Error.Response", String.valueOf(error));
        // LoadingDialog.hide dismisses the Dialog made by its show, so the loader passed in must
        // already have been shown.
        loader.hide();
    }
}
