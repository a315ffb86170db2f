/*
 * Forwards a tap on a home item to the home activity's banner handler, passing the fixed value 2
 * and the HomeModel captured when the listener was built.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import ir.obridex.myapplication.model.HomeModel;

class ModelClickListener implements View.OnClickListener{
    final HomeResponseListener homeResponseListener;
    final HomeModel homeModel;

    ModelClickListener(HomeResponseListener homeResponseListener, HomeModel homeModel) {
        this.homeResponseListener = homeResponseListener;
        this.homeModel = homeModel;
    }

    @Override
    public void onClick(View v) {
        homeResponseListener.activity.handleBannerClick(2, homeModel);
    }
}
