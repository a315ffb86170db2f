package ir.obridex.myapplication.activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;

import app.adapter.BannerSliderAdapter;
import ir.obridex.myapplication.model.HomeModel;

/**
 * Fills the legacy dashboard's slider from the config response; any other status shows the
 * server's message.
 */
class ConfigResponseListener implements Response.Listener<String> {
    final DashboardActivity activity;

    ConfigResponseListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        HomeModel homeModel = new Gson().fromJson(response, HomeModel.class);
        if (homeModel.getStatus() == 200) {
            if (homeModel.getSliders().size() > 0) {
                activity.bannerSlider.setAdapter(new BannerSliderAdapter(homeModel.getSliders(), activity.getApplicationContext()));
            }
        } else if (homeModel.getMsg() != null && !homeModel.getMsg().equals("")) {
            Toast.makeText(activity.getApplicationContext(), homeModel.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
