/*
 * Handles a choice in the sort dialog. It finds the chosen title's position in sortTitles and
 * takes the sort key at that position in sortKeys. When online it reloads products from page 1;
 * offline it opens NoConnection and finishes.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.core.NetworkUtil;

class ListProductCategorySelectListener implements MaterialDialog.ListCallbackSingleChoice {
    final ListProductActivity activity;

    ListProductCategorySelectListener(ListProductActivity listProductActivity) {
        this.activity = listProductActivity;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        // sortTitles and sortKeys are used as parallel lists, so the key at a title's index must
        // belong to that title.
        this.activity.sortIndex = this.activity.sortTitles.indexOf(charSequence);
        this.activity.sortKey = (String) this.activity.sortKeys.get(this.activity.sortIndex);
        if (NetworkUtil.isConnected(this.activity.getApplicationContext())) {
            this.activity.showProgress();
            // The page is reset to 1 and the product list cleared before loading, so results for
            // the new sort start from the first page into an empty list.
            this.activity.startPage = 1;
            this.activity.products.clear();
            this.activity.loadProducts("get-list-by-category", this.activity.sortKey);
        } else {
            Intent intent = new Intent(this.activity.getApplicationContext(), NoConnection.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
        return true;
    }
}
