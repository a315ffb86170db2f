/*
 * Click handler that keeps the HomeModel given at construction and, when tapped, asks the owning
 * HomeResponseListener2's activity to open a banner with the constant 1 and that model.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import ir.obridex.myapplication.model.HomeModel;

class HomeModelClickListener implements View.OnClickListener {
    final HomeResponseListener2 owner;
    final HomeModel model;

    HomeModelClickListener(HomeResponseListener2 responseListener2, HomeModel homeModel) {
        this.owner = responseListener2;
        this.model = homeModel;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.openBanner(1, model);
    }
}
