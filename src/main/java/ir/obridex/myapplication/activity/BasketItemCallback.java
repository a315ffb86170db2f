/*
 * Forwards each basket-row action from the adapter to the basket activity, which it reaches
 * through the owning response listener. When the device is offline it opens the no-connection
 * screen instead.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;

import app.adapter.BasketAdapter;

import ir.obridex.myapplication.core.NetworkUtil;

class BasketItemCallback implements BasketAdapter.BasketActionListener {
    final BasketResponseListener parent;

    BasketItemCallback(BasketResponseListener basketResponseListener) {
        this.parent = basketResponseListener;
    }

    @Override
    public void onItemAction(int ID, String productId, int action, String countValue) {
        // Connectivity is checked on each action, so a connection lost after the list loaded is
        // caught when the user taps.
        if (NetworkUtil.isConnected(parent.activity.getApplicationContext())) {
            parent.activity.modifyCart(action, productId, countValue, ID);
        } else {
            Intent intent = new Intent(parent.activity.getApplicationContext(), NoConnection.class);
            parent.activity.startActivity(intent);
            // Finishing the basket screen means pressing back from the no-connection screen does
            // not return to it.
            parent.activity.finish();
        }
    }
}
