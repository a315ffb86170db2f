/*
 * Handles the city-list reply for ChooseLocationActivity. On a success status it stores the cities
 * and opens a single-choice dialog of their names; otherwise it shows a toast and reports the
 * failure.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.google.gson.Gson;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.CityModel;

class CityResponseListener implements Response.Listener<String> {
    
    final ChooseLocationActivity activity;
    final int position;

    CityResponseListener(ChooseLocationActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        Gson gson = new Gson();
        // A reply that is not valid JSON makes Gson throw before any check; only status 200 counts
        // as success.
        CityModel model = gson.fromJson(response, CityModel.class);
        if (model.getStatus() == 200) {
            activity.cities = model.getCityList();
            // cityNames is cleared and refilled in list order, so dialog index i names entry i of
            // activity.cities, and names from an earlier province are dropped.
            activity.cityNames.clear();
            for (int i = 0; i < activity.cities.size(); i++) {
                activity.cityNames.add(((CityModel.TimesListBean) model.getCityList().get(i)).getName());
            }
            // Index 0 is preselected. CityChoiceListener receives this listener, so the stored
            // position stays reachable there.
            new MaterialDialog.Builder(activity)
                    .title("شهرستان خود را انتخاب کنید ")
                    .typeface(MyApplication.font, MyApplication.font)
                    .items(activity.cityNames)
                    .itemsGravity(GravityEnum.START)
                    .itemsCallbackSingleChoice(0, new CityChoiceListener(this))
                    .show();
        } else {
            MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
            // The report carries the endpoint name, the status as text (for example 500 becomes
            // "500") and this method's name.
            activity.sendReport("get-city", "" + model.getStatus(), "onResponse");
        }

    }
}
