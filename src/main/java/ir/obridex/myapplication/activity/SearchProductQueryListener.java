package ir.obridex.myapplication.activity;

import android.content.Intent;

import app.adapter.ProductAdapter;
import ir.obridex.myapplication.core.NetworkUtil;

/**
 * Adds a product from the search results to the basket.
 */
class SearchProductQueryListener implements ProductAdapter.OnProductAddListener {
    final SearchProductActivity activity;

    SearchProductQueryListener(SearchProductActivity searchProductActivity) {
        this.activity = searchProductActivity;
    }

    @Override
    public void onProductAdd(String productID) {
        if (NetworkUtil.isConnected(activity.getApplicationContext())) {
            activity.modifyCart(activity.part, productID);
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), NoConnection.class));
            activity.finish();
        }
    }
}
