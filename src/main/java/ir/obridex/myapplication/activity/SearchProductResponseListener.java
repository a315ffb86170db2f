/*
 * Applies a search response to SearchProductActivity. It hides the progress helper and stores the
 * parsed result in productList, where SearchProductScrollListener later reads the page total. On
 * status 200 it merges the products into the shown list.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;

import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.ListPro;

class SearchProductResponseListener implements Response.Listener<String> {
    final SearchProductActivity activity;

    SearchProductResponseListener(SearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        this.activity.progressHelper.hide();
        Gson gson = new Gson();
        this.activity.productList = gson.fromJson(response, ListPro.class);
        if (this.activity.productList.getStatus() == 200) {
            // a new search, or a new search text, replaces the previous results instead of appending to them
            if ("first".equals(this.activity.recyclerView.getTag()) || !this.activity.query.equals(this.activity.searchEdit.getText().toString())) {
                this.activity.products.clear();
            }

            SearchProductActivity searchActivity = this.activity;
            // The query is updated only after the comparison above, so the next response can tell
            // whether the search text has changed since this one.
            searchActivity.query = searchActivity.searchEdit.getText().toString();
            this.activity.products.addAll(this.activity.productList.getProducts());
            this.activity.refreshAdapter();
            // Hides the footer that the scroll listener shows while the next page loads.
            this.activity.loadMoreLayout.setVisibility(View.GONE);
        } else {
            MyApplication app = MyApplication.getInstance();
            // On other statuses the shown products stay as they were, but productList now holds
            // this error response.
            app.showToast(this.activity, this.activity.productList.getMsg());
        }

    }
}
