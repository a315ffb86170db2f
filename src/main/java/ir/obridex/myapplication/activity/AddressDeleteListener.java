/*
 * Handles the server reply to an address deletion for ChooseLocationActivity. The JSON body is
 * parsed with Gson into a DefModel. Status 200 shows a success toast and asks the activity to load
 * its addresses again, while any other status shows the server's message as a toast.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.DefModel;

class AddressDeleteListener implements Response.Listener<String> {
    final ChooseLocationActivity activity;

    AddressDeleteListener(ChooseLocationActivity chooseLocationActivity) {
        activity = chooseLocationActivity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        DefModel def;
        // 2. instantiate Gson
        Gson gson = new Gson();
        // 3. get DefModel from json string
        def = gson.fromJson(response, DefModel.class);
        // 200 is the only success status; any other code, for example 404, takes the else branch
        // and shows getMsg().
        if (def.getStatus() == 200) {
            MyApplication.getInstance().showToast(activity, "آدرس جدید با موفقیت حذف شد");
            activity.loadAddresses();
        } else {
            MyApplication.getInstance().showToast(activity, def.getMsg());
        }
    }
}
