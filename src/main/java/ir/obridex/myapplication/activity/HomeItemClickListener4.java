/*
 * On click, asks the activity reached through the owning HomeResponseListener2 to open a banner.
 * It passes the fixed code 2 and the HomeModel captured when the listener was built.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import ir.obridex.myapplication.model.HomeModel;

class HomeItemClickListener4 implements View.OnClickListener {
    final HomeResponseListener2 owner;
    final HomeModel model;

    HomeItemClickListener4(HomeResponseListener2 owner, HomeModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The model is the one bound at construction, not one looked up from the clicked view.
        owner.activity.openBanner(2, model);
    }
}
