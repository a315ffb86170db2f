/*
 * Handles one page of product list results for ListProductActivity. The JSON is parsed with Gson
 * into a ListPro. On status 200 it stores the categories, shows the cart badge when the count is
 * above zero, and fills the subcategory strip only in the "shop" part. It then appends the page's
 * products and refreshes the list. Other statuses show the server message, and the loading and
 * load-more indicators are hidden in both cases.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.google.gson.Gson;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.ListPro;

import app.adapter.SubCategoryAdapter;

class ProductListResponseListener implements Response.Listener<String> {
    final ListProductActivity activity;

    ProductListResponseListener(ListProductActivity listProductActivity) {
        activity = listProductActivity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        // The progress helper is hidden before parsing, so it disappears even when the status is
        // not 200.
        activity.progressHelper.hide();
        // 1. instantiate ListPro
        ListPro listPro;
        // 2. instantiate Gson
        Gson gson = new Gson();
        // 3. get Product from json string
        listPro = gson.fromJson(response, ListPro.class);
        if (listPro.getStatus() == 200) {
            activity.categories = listPro.getCategories();
            // A count of zero leaves the badge with whatever visibility it already had.
            if (listPro.getCartCount() > 0) {
                TextView txtCountBasket = activity.findViewById(R.id.txtCountBasket);
                txtCountBasket.setVisibility(View.VISIBLE);
                txtCountBasket.setText(String.valueOf(listPro.getCartCount()));
            }
            if (activity.part.equals("shop") && activity.categories != null && activity.categories.size() > 0) {
                activity.categoryAdapter = new SubCategoryAdapter(activity.getApplicationContext(), activity.categories, activity.part);
                activity.categoryList.setAdapter(activity.categoryAdapter);
                activity.subCatCard.setVisibility(View.VISIBLE);
            }

            // Products are appended rather than replaced, so each new page adds to the pages
            // already shown.
            activity.products.addAll(listPro.getProducts());
            activity.refreshProductList();
        } else {
            MyApplication.getInstance().showToast(activity, listPro.getMsg());
        }

        activity.loadingView.setVisibility(View.GONE);
        activity.loadMoreProgress.setVisibility(View.GONE);
    }
}
