/*
 * Click handler for one home item that passes the item's HomeModel, with the fixed type 3, to
 * openBanner on the adapter's activity.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import ir.obridex.myapplication.model.HomeModel;

class HomeItemClickListener5 implements View.OnClickListener {
    final HomeModel model;
    final HomeResponseListener2 adapter;


    HomeItemClickListener5(HomeResponseListener2 adapter, HomeModel model) {
        this.adapter = adapter;
        this.model = model;


    }

    @Override
    public void onClick(View v) {
        adapter.activity.openBanner(3, model);

    }
}
