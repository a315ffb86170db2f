/*
 * Handles the category-list reply for CatActivity. Gson parses the JSON string into a CatModel. On
 * status 200 the categories are stored on the activity, a new CategoryAdapter2 is built from them
 * with the given category id, and it is set on the activity's RecyclerView. Any other status shows
 * a network-failure toast and sends a report tagged get-category. The loading view is hidden on
 * both paths.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.google.gson.Gson;

import app.adapter.CategoryAdapter2;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.CatModel;

class CatResponseListener implements Response.Listener<String> {
    final CatActivity activity;
    /**
     * Passed unchanged into every CategoryAdapter2 this listener creates.
     */
    final String categoryId;

    CatResponseListener(CatActivity activity, String categoryId) {
        this.activity = activity;
        this.categoryId = categoryId;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        Gson gson = new Gson();
        // پردازش JSON
        CatModel product = gson.fromJson(response, CatModel.class);
        // The status read here is the field inside the JSON body. Volley has already treated the
        // HTTP call as a success by the time this runs.
        if (product.getStatus() == 200) {
            activity.loadingView.setVisibility(View.GONE);
            activity.categories = product.getCategories();
            activity.adapter = new CategoryAdapter2(activity.categories
                    , activity.getApplicationContext(), categoryId);
            activity.recyclerView.setAdapter(activity.adapter);
            // The basket badge is left untouched unless the count is positive. For example, a
            // count of 3 makes the badge visible with the text "3".
            if (product.getCartCount() > 0) {
                TextView txtCountBasket = activity.findViewById(R.id.txtCountBasket);
                txtCountBasket.setVisibility(View.VISIBLE);
                txtCountBasket.setText(String.valueOf(product.getCartCount()));
            }
        } else {
            MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
            // The numeric status is sent as text, so 500 becomes "500".
            activity.sendReport("get-category", product.getStatus() + "", "onResponse");
        }
        activity.loadingView.setVisibility(View.GONE);
    }
}
