/*
 * Opens DetailProductsActivity for a tapped product, passing its id, its title and the adapter's
 * part as extras.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.activity.DetailProductsActivity;
import ir.obridex.myapplication.model.ListPro;

class ProductOpenListener implements View.OnClickListener {
    final ProductAdapter adapter;
    final ListPro.ProductsBean product;

    ProductOpenListener(ProductAdapter adapter, ListPro.ProductsBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        Intent detailsIntent = new Intent(adapter.context, DetailProductsActivity.class);
        // Setting the flag before the extras has no effect on the result; only calls made before
        // startActivity affect the launch.
        detailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        detailsIntent.putExtra("productID", product.getId());
        detailsIntent.putExtra("title", product.getTitle());
        detailsIntent.putExtra("part", adapter.part);
        adapter.context.startActivity(detailsIntent);
    }
}
