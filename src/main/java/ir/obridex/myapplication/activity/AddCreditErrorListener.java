package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;

class AddCreditErrorListener implements Response.ErrorListener {
    final ActivityIncrementCredit activity;

    AddCreditErrorListener(ActivityIncrementCredit activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        activity.sendReport("add-credit", error.getMessage() + "", error.networkResponse + "onError");
        Log.d("Error.Response", String.valueOf(error));
    }
}
