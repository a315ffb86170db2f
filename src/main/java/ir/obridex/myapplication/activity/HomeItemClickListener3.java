/*
 * Banner click handler that passes the index 3, together with the home model it was built with, to
 * handleBannerClick on the activity reached through the held HomeResponseListener.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import ir.obridex.myapplication.model.HomeModel;

class HomeItemClickListener3 implements View.OnClickListener {
    final HomeResponseListener host;
    final HomeModel model;

    HomeItemClickListener3(HomeResponseListener host, HomeModel model) {
        this.host = host;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        this.host.activity.handleBannerClick(3, model);
    }
}
