/*
 * Click listener that forwards a home-screen tap to the activity held by its HomeResponseListener,
 * passing the fixed value 1 and the HomeModel it was built with to handleBannerClick.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import ir.obridex.myapplication.model.HomeModel;

class HomeItemClickListener2 implements View.OnClickListener {
    final HomeResponseListener parent;
    final HomeModel model;

    HomeItemClickListener2(HomeResponseListener homeResponseListener, HomeModel homeModel) {
        this.parent = homeResponseListener;
        this.model = homeModel;
    }

    @Override
    public void onClick(View view) {
        this.parent.activity.handleBannerClick(1, this.model);
    }
}
