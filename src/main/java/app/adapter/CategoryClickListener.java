/*
 * Opens ListProductActivity for a tapped category. It passes the category title, the category id
 * as "catID", and the owning adapter's part as extras.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.activity.ListProductActivity;
import ir.obridex.myapplication.model.HomeModel;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter owner;
    final HomeModel.CategoriesBean category;

    CategoryClickListener(CategoryAdapter owner, HomeModel.CategoriesBean category) {
        this.owner = owner;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent listIntent = new Intent(owner.context, ListProductActivity.class);
        listIntent.putExtra("title", category.getTitle());
        listIntent.putExtra("catID", category.getId());
        listIntent.putExtra("part", owner.part);
        // The new-task flag lets the launch work from the adapter's context even when that context
        // is not an Activity.
        listIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.context.startActivity(listIntent);

    }
}
