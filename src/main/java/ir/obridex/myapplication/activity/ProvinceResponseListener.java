/*
 * Turns a province-list reply into a picker. On status 200 it stores the list on
 * ChooseLocationActivity, rebuilds the parallel list of names and shows them in a single-choice
 * dialog. The selection goes to ChooseLocationProvinceSelectListener, which receives this
 * listener.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.google.gson.Gson;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.ProvinceModel;

class ProvinceResponseListener implements Response.Listener<String> {
    final ChooseLocationActivity activity;
    final int index;

    ProvinceResponseListener(ChooseLocationActivity chooseLocationActivity, int i) {
        activity = chooseLocationActivity;
        index = i;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        ProvinceModel provinceModel = new Gson().fromJson(response, ProvinceModel.class);
        if (provinceModel.getStatus() == 200) {
            activity.provinces = provinceModel.getProvinceList();
            // Clearing first keeps names from an earlier response from piling up, so
            // provinceNames[i] stays the name of provinces[i].
            activity.provinceNames.clear();
            for (int i = 0; i < activity.provinces.size(); i++) {
                activity.provinceNames.add(provinceModel.getProvinceList().get(i).getName());
            }
            // Item 0 starts selected, so the first province is chosen unless the user picks
            // another.
            new MaterialDialog.Builder(activity).title("استان خود را انتخاب کنید ").
                    typeface(MyApplication.font, MyApplication.font).items(activity.provinceNames).itemsGravity(GravityEnum.START).itemsCallbackSingleChoice(0, new ChooseLocationProvinceSelectListener(this)).show();
        } else {
            // Any non-200 status shows the generic network-failure string rather than the server's
            // message.
            MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        }
    }
}
