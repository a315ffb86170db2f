/*
 * Runs after a successful login on DetailProductsActivity. It shows the loading view, opens
 * BasketActivity and finishes the product screen so it is not left behind.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.view.View;

class ShowBasketRunnable implements Runnable {
    final ProductLoginResponseListener owner;

    ShowBasketRunnable(ProductLoginResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadingView.setVisibility(View.VISIBLE);
        Intent intent = new Intent(owner.activity, BasketActivity.class);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
