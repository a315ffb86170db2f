package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.LoginModel;

/**
 * Reply to adding a product to the basket: on success the basket opens in place of the search.
 */
class SearchProductLoginResponseListener implements Response.Listener<String> {
    final SearchProductActivity activity;
    final LoadingDialog loader;

    SearchProductLoginResponseListener(SearchProductActivity searchProductActivity, LoadingDialog loadingDialog) {
        activity = searchProductActivity;
        loader = loadingDialog;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        LoginModel resultModel = new Gson().fromJson(response, LoginModel.class);
        loader.hide();
        if (resultModel.getStatus() == 200) {
            activity.startActivity(new Intent(activity, BasketActivity.class));
            activity.finish();
        } else {
            MyApplication.getInstance().showToast(activity, resultModel.getMsg());
        }
    }
}
