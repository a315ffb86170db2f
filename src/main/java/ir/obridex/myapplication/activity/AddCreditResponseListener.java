package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.PayFactorModel;

/**
 * Status 200 hands the returned gateway url to ThankYouActivity, as an order payment does; any
 * other status shows the server message and is reported under "add-credit".
 */
class AddCreditResponseListener implements Response.Listener<String> {
    final ActivityIncrementCredit activity;

    AddCreditResponseListener(ActivityIncrementCredit activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        activity.progressDialog.dismiss();
        PayFactorModel payFactorModel = new Gson().fromJson(response, PayFactorModel.class);
        if (payFactorModel.getStatus() == 200) {
            Intent intent = new Intent(activity, ThankYouActivity.class);
            intent.putExtra("url", payFactorModel.getUrl());
            activity.startActivity(intent);
        } else {
            MyApplication.getInstance().showToast(activity, payFactorModel.getMsg());
            activity.sendReport("add-credit", payFactorModel.getStatus() + "", payFactorModel.getMsg() + "onResponse");
        }
    }
}
