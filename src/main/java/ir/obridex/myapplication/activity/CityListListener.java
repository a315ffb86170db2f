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

/**
 * Handles the city list for CooperationRequestActivity and offers the names in a single-choice
 * dialog.
 */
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
            // Names are appended to activity.cityNames without clearing it, so a second successful
            // response adds the same cities again.
            for (int i = 0; i < activity.cities.size(); i++) {
                activity.cityNames.add(((CityModel.TimesListBean) cityModel.getCityList().get(i)).getName());
            }

            new MaterialDialog.Builder(activity)
                    .d("شهرستان خود را انتخاب کنید ")
                    .a(MyApplication.font, MyApplication.font)
                    .a(activity.cityNames)
                    .a(GravityEnum.START)
                    .a(0, new CitySelectCallback(this))
                    .c();

        } else {
            // Any non-200 status gets only the generic network-failure toast, with no report.
            MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        }
        // Reached on both branches, so the loader closes whether or not the list arrived.
        loader.hide();
    }
}
