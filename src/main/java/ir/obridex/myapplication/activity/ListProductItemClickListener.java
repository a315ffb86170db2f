/*
 * Handles the add button on a product list. When the device is online, it maps the activity's
 * current part to a cart type code and calls addToCart with that code and the product id. When
 * offline, it opens NoConnection and finishes the list screen.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;

import app.adapter.ProductAdapter;
import ir.obridex.myapplication.core.NetworkUtil;

class ListProductItemClickListener implements ProductAdapter.OnProductAddListener {
    final ListProductActivity owner;

    ListProductItemClickListener(ListProductActivity listProductActivity) {
        this.owner = listProductActivity;
    }

    @Override
    public void onProductAdd(String id) {
        if (NetworkUtil.isConnected(this.owner.getApplicationContext())) {

            // The mapping is learning to "2", library to "1" and shop to "0". Any other part value
            // matches no branch, so the click does nothing while online.
            if (this.owner.part.equals("learning")) {
                ListProductActivity listProductActivity = this.owner;
                listProductActivity.addToCart("2", id);
            } else if (this.owner.part.equals("library")) {
                ListProductActivity listProductActivity = this.owner;
                listProductActivity.addToCart("1", id);
            } else if (this.owner.part.equals("shop")) {

                ListProductActivity listProductActivity = this.owner;
                listProductActivity.addToCart("0", id);
            }
        } else {
            // Finishing after starting NoConnection takes the list off the back stack.
            Intent intent = new Intent(this.owner.getApplicationContext(), NoConnection.class);
            this.owner.startActivity(intent);
            this.owner.finish();
        }
    }
}
