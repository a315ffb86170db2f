/*
 * Forwards a tap on a banner slide to the home activity's openSlider, passing the tapped position
 * together with the HomeModel captured when this listener was built.
 */
package ir.obridex.myapplication.activity;

import ir.obridex.myapplication.model.HomeModel;

import ss.com.bannerslider.event.OnSlideClickListener;

class BannerClickListener implements OnSlideClickListener {
    final HomeResponseListener2 host;
    final HomeModel homeModel;
    BannerClickListener(final HomeResponseListener2 host, final HomeModel homeModel) {
        this.host = host;
        this.homeModel = homeModel;
    }

    @Override
    public void onSlideClick(final int position) {
        this.host.activity.openSlider(position, this.homeModel);
    }
}
