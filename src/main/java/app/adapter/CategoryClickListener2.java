/*
 * Opens the product list for one category, passing its title, its ID as catID and the adapter's
 * part string.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.activity.ListProductActivity;
import ir.obridex.myapplication.model.CatModel;

class CategoryClickListener2 implements View.OnClickListener {
    final CategoryAdapter2 adapter;
    final CatModel.CategoriesBean item;

    CategoryClickListener2(CategoryAdapter2 categoryAdapter2, CatModel.CategoriesBean categoriesBean) {
        this.adapter = categoryAdapter2;
        this.item = categoriesBean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, ListProductActivity.class);
        intent.putExtra("title", this.item.getTitle());
        intent.putExtra("catID", this.item.getId());
        intent.putExtra("part", this.adapter.part);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the adapter's context is not an
        // Activity, such as an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adapter.context.startActivity(intent);
    }
}
