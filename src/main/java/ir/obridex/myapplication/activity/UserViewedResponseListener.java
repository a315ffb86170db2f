/*
 * Volley listener that parses the user-viewed product JSON with Gson. On status 200 it shows the
 * visits in the main activity's list through a new ProductAdapter3.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import app.adapter.ProductAdapter3;

import ir.obridex.myapplication.model.UserViewedModel;

class UserViewedResponseListener implements Response.Listener<String> {
    final MainActivity activity;
    final String code;

    UserViewedResponseListener(MainActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);

        Gson g = new Gson();
        UserViewedModel productAllModel = g.fromJson(response, UserViewedModel.class);

        // Any other status does nothing: no message is shown, and the list keeps its previous
        // adapter.
        if (productAllModel.getStatus() == 200) {
            // A new adapter is built for each response and replaces activity.productAdapter. code is
            // passed through to it unchanged.
            activity.productAdapter = new ProductAdapter3(activity.getApplicationContext(), productAllModel.getVisits(), code);
            activity.userViewedList.setAdapter(activity.productAdapter);
        }
    }
}
