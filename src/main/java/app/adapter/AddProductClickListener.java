/*
 * Handles a tap on a product row's add button: hides the button, shows the row's progress bar, and
 * passes the product id to the adapter's OnProductAddListener.
 */
package app.adapter;

import android.view.View;

import ir.obridex.myapplication.model.ListPro;

class AddProductClickListener implements View.OnClickListener {
    final ProductAdapter adapter;
    final ProductAdapter.ProductViewHolder holder;
    final ListPro.ProductsBean product;

    AddProductClickListener(ProductAdapter adapter, ProductAdapter.ProductViewHolder holder, ListPro.ProductsBean product) {
        this.adapter = adapter;
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // Once the add button is GONE it cannot be tapped again; nothing in this listener makes it
        // visible again.
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.addButton.setVisibility(View.GONE);
        adapter.addListener.onProductAdd(product.getId());
    }
}
