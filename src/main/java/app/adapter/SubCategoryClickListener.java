/*
 * Opens ListProductActivity for one subcategory, sending its title, its ID as catID and the
 * adapter's part string. These are the same extras CategoryClickListener2 sends for a top-level
 * category.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.activity.ListProductActivity;
import ir.obridex.myapplication.model.ListPro;

class SubCategoryClickListener implements View.OnClickListener {
    final SubCategoryAdapter adapter;
    final ListPro.CategoriesBean item;

    SubCategoryClickListener(SubCategoryAdapter subCategoryAdapter, ListPro.CategoriesBean categoriesBean) {
        this.adapter = subCategoryAdapter;
        this.item = categoriesBean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, ListProductActivity.class);
        intent.putExtra("title", this.item.getTitle());
        intent.putExtra("catID", this.item.getId());
        intent.putExtra("part", this.adapter.part);
        // The new-task flag is needed when the adapter's context is not an Activity, because
        // starting an activity from any other context requires it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adapter.context.startActivity(intent);
    }
}
