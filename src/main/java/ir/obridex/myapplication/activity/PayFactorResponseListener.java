/*
 * Handles the server reply after a new address is submitted from ChooseLocationActivity. The JSON
 * is parsed with Gson into a ListAddressModel. Status 200 shows a success toast and, one second
 * later, runs FinalOrderLaunchTask with this listener and the parsed model. Any other status shows
 * the server message and reports it under "pay-factor".
 */
package ir.obridex.myapplication.activity;

import android.os.Handler;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.ListAddressModel;

class PayFactorResponseListener implements Response.Listener<String> {
    final ChooseLocationActivity activity;

    PayFactorResponseListener(ChooseLocationActivity chooseLocationActivity) {
        activity = chooseLocationActivity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        // 1. instantiate ListAddressModel
        ListAddressModel listAddressModel;
        // 2. instantiate Gson
        Gson gson = new Gson();
        // 3. get ListAddressModel from json string
        listAddressModel = gson.fromJson(response, ListAddressModel.class);

        if (listAddressModel.getStatus() == 200) {
            MyApplication.getInstance().showToast(activity, "آدرس جدید با موفقیت ثبت شد");
            // Continue after a delay of 1000 milliseconds (1 second)
            new Handler().postDelayed(new FinalOrderLaunchTask(this, listAddressModel), 1000);

        } else {
            MyApplication.getInstance().showToast(activity, listAddressModel.getMsg());
            activity.sendReport("pay-factor", listAddressModel.getStatus() + "", listAddressModel.getMsg() + "onResponse");
        }
    }
}
