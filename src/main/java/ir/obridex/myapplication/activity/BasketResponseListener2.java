/*
 * Handles the basket endpoint's string reply by logging it and parsing it with Gson into a
 * BasketModel. On status 200 it reloads the cart if the device is online; if offline, it opens the
 * no-connection screen and closes the basket. Any other status shows the server's message as a
 * toast.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.BasketModel;

class BasketResponseListener2 implements Response.Listener<String> {
    final BasketActivity activity;

    BasketResponseListener2(BasketActivity basketActivity) {
        this.activity = basketActivity;
    }

    @Override
    public void onResponse(String string) {
        Log.d("Response", string);
        BasketModel basketModel = new Gson().fromJson(string, BasketModel.class);
        if (basketModel.getStatus() == 200) {
            if (NetworkUtil.isConnected(this.activity.getApplicationContext())) {
                this.activity.loadCart();
            } else {
                Intent intent = new Intent(this.activity.getApplicationContext(), NoConnection.class);
                this.activity.startActivity(intent);
                // finish removes the basket from the back stack, so leaving the no-connection
                // screen does not return to it.
                this.activity.finish();
            }
        } else {
            MyApplication.getInstance().showToast(activity, basketModel.getMsg());
        }
    }
}
