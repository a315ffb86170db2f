/*
 * Handles a tap on a product card in one of two ways, chosen by the exact runtime class of the
 * adapter's context. Inside TabibProductsActivity it opens ImageViewActivity for the product's
 * single image. Anywhere else it opens DetailProductsActivity with the product's ID, its title and
 * the adapter's part.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.activity.DetailProductsActivity;
import ir.obridex.myapplication.activity.ImageViewActivity;
import ir.obridex.myapplication.activity.TabibProductsActivity;
import ir.obridex.myapplication.model.ProductModel;

class ProductClickListener implements View.OnClickListener {
    final ProductAdapter2 adapter;
    final ProductModel item;
    final int position;

    ProductClickListener(ProductAdapter2 productAdapter2, ProductModel productModel, int i) {
        this.adapter = productAdapter2;
        this.item = productModel;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Comparing getClass with == matches only that exact class, not a subclass of it.
        if (this.adapter.context.getClass() == TabibProductsActivity.class) {
            // The adapter's shared list is cleared and refilled with just this product's image
            // before it is sent as the gallery extra.
            this.adapter.imageUrls.clear();
            this.adapter.imageUrls.add(this.item.getImage());
            intent = new Intent(this.adapter.context, ImageViewActivity.class);
            intent.putExtra("galleryItem", this.adapter.imageUrls);
            intent.putExtra("position", this.position);
            this.adapter.context.startActivity(intent);
            return;
        }
        intent = new Intent(this.adapter.context, DetailProductsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Uses productId when it is present and falls back to id when it is null.
        intent.putExtra("productID", this.item.getProductId() == null ? this.item.getId() : this.item.getProductId());
        intent.putExtra("title", this.item.getTitle());
        intent.putExtra("part", this.adapter.part);
        this.adapter.context.startActivity(intent);
    }
}
