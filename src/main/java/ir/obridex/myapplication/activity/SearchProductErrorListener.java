package ir.obridex.myapplication.activity;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;

class SearchProductErrorListener implements Response.ErrorListener {
    final SearchProductActivity activity;

    SearchProductErrorListener(SearchProductActivity searchProductActivity) {
        activity = searchProductActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        Log.d("Error.Response", String.valueOf(error));
        activity.progressHelper.hide();
        activity.loadMoreLayout.setVisibility(View.GONE);
    }
}
