/*
 * Volley success listener for the city list requested by CooperationRequestActivity. It parses the
 * JSON body with Gson. On status 200 it stores the cities and their names on the activity and
 * opens a single-choice dialog of those names, with picks going to a CitySelectCallback built with
 * this listener.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.google.gson.Gson;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.CityModel;

class CityListListener implements Response.Listener<String> {
    final CooperationRequestActivity activity;
    final LoadingDialog loader;

    CityListListener(CooperationRequestActivity cooperationRequestActivity, LoadingDialog loadingDialog) {
        this.activity = cooperationRequestActivity;
        this.loader = loadingDialog;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        CityModel cityModel = new Gson().fromJson(response, CityModel.class);
        if (cityModel.getStatus() == 200) {

            activity.cities = cityModel.getCityList();
            // The names are rebuilt from this response, so a second response does not add them again.
            activity.cityNames.clear();
            // The loop is bounded by activity.cities, which was just set from getCityList(), so
            // both refer to the same list; each entry is cast to TimesListBean to read its name.
            for (int i = 0; i < activity.cities.size(); i++) {
                activity.cityNames.add(((CityModel.TimesListBean) cityModel.getCityList().get(i)).getName());
            }

            // Item 0 is preselected, and the dialog is shown before the loader is hidden below.
            new MaterialDialog.Builder(activity)
                    .title("شهرستان خود را انتخاب کنید ")
                    .typeface(MyApplication.font, MyApplication.font)
                    .items(activity.cityNames)
                    .itemsGravity(GravityEnum.START)
                    .itemsCallbackSingleChoice(0, new CitySelectCallback(this))
                    .show();

        } else {
            MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        }
        // The loader is hidden on both branches, after either the dialog or the toast.
        loader.hide();
    }
}
