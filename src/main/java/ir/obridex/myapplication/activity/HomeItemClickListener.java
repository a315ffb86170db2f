/*
 * Forwards a click to host.activity.handleBannerClick with index 0 and the model captured when the
 * listener was built. Every view using this class therefore reports index 0.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import ir.obridex.myapplication.model.HomeModel;

class HomeItemClickListener implements View.OnClickListener {
    final HomeResponseListener host;
    final HomeModel model;

    HomeItemClickListener(HomeResponseListener host, HomeModel model) {
        this.host = host;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        this.host.activity.handleBannerClick(0, model);
    }
}
