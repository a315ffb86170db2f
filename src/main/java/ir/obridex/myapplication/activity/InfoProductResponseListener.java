/*
 * Parses a product-info JSON reply with Gson and, on status 200, stores its attributes on the
 * activity and binds a new InfoProductAdapter over them to the activity's list. Any other status
 * shows the server's message as a toast.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import app.adapter.InfoProductAdapter;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.InfoProductModel;

class InfoProductResponseListener implements Response.Listener<String> {
    final LoadingDialog loader;
    final ShopInfoProductActivity activity;

    InfoProductResponseListener(ShopInfoProductActivity productActivity, LoadingDialog loadingDialog) {
        activity = productActivity;
        loader = loadingDialog;
    }

    @Override
    public void onResponse(String response) {
        InfoProductModel product = new Gson().fromJson(response, InfoProductModel.class);
        if (product.getStatus() == 200) {
            activity.attributes = product.getAttributes();
            activity.adapter = new InfoProductAdapter(activity, activity.attributes);
            activity.recyclerView.setAdapter(activity.adapter);
        } else {
            MyApplication.getInstance().showToast(activity, product.getMsg());
        }
        // The loader is hidden after either branch, so the dialog opened for the request closes
        // whether or not the status was 200.
        loader.hide();
        Log.d("Response", response);
    }
}
