/*
 * Volley listener for the order list. It parses the JSON body with Gson. With status 200 it stores
 * the factors on the activity and puts a new OrderListAdapter over them on the RecyclerView.
 * Otherwise it shows the server's msg. The loader is hidden after either branch.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import app.adapter.OrderListAdapter;

import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.OrderListModel;

class OrderListResponseListener implements Response.Listener<String> {
    final OrderListActivity activity;
    final LoadingDialog loader;

    OrderListResponseListener(OrderListActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        Gson gson = new Gson();
        // A body that Gson cannot parse throws here, and loader.hide is then never reached.
        OrderListModel model = gson.fromJson(response, OrderListModel.class);

        if (model.getStatus() == 200) {
            activity.factors = model.getFactors();
            // Each response builds a fresh adapter instead of updating the old one.
            activity.orderAdapter = new OrderListAdapter(activity, activity.factors);
            activity.recyclerView.setAdapter(activity.orderAdapter);
        } else {
            MyApplication.getInstance().showToast(activity, model.getMsg());
        }
        loader.hide();
    }
}
