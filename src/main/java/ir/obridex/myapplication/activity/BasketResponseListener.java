/*
 * Parses the basket JSON from a Volley request with Gson. On status 200 it writes the formatted
 * payment total and a new adapter over the card list into the basket activity's fields. The
 * BasketItemCallback it creates reaches that same activity through this listener, so row actions
 * go back to the screen that loaded them.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import app.adapter.BasketAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.BasketModel;

class BasketResponseListener implements Response.Listener<String> {
    final BasketActivity activity;
    final LoadingDialog loader;

    BasketResponseListener(BasketActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(String response) {

        Gson gson = new Gson();
        BasketModel basket = gson.fromJson(response, BasketModel.class);

        // Any other status only shows a connection-failure toast and leaves the previous list and
        // total on screen. The loader below is hidden on both branches.
        if (basket.getStatus() == 200) {

            activity.totalText.setText(NetworkUtil.formatPrice(basket.getPaymentPrice()) + activity.getString(R.string.toman));

            activity.items = basket.getCardList();
            activity.adapter = new BasketAdapter(activity, activity.items, new BasketItemCallback(this));
            activity.basketRecycler.setAdapter(activity.adapter);

        } else {
            MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        }
        loader.hide();
        Log.d("Response", response);
    }
}
