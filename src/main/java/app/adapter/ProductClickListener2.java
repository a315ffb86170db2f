/*
 * Opens DetailProductsActivity for a tapped product card. It passes the product id, its title and
 * the adapter's category under the extras "productID", "title" and "part". The new-task flag
 * allows the start from a context that is not an Activity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.activity.DetailProductsActivity;
import ir.obridex.myapplication.model.UserViewedModel;

class ProductClickListener2 implements View.OnClickListener {

    final ProductAdapter3 adapter;
    final UserViewedModel.VisitsBean product;

    ProductClickListener2(ProductAdapter3 adapter, UserViewedModel.VisitsBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(adapter.context, DetailProductsActivity.class);

        intent.putExtra("productID", product.getId());
        intent.putExtra("title", product.getTitle());
        intent.putExtra("part", adapter.category);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        adapter.context.startActivity(intent);

    }
}
