/*
 * Forwards a click on a banner slide to the dashboard activity, passing the slide index together
 * with the HomeModel captured when the listener was built.
 */
package ir.obridex.myapplication.activity;

import ir.obridex.myapplication.model.HomeModel;

import ss.com.bannerslider.event.OnSlideClickListener;

class BannerSelectedListener implements OnSlideClickListener {
    final NewDashboardActivity activity;
    final HomeModel model;

    BannerSelectedListener(NewDashboardActivity activity, HomeModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onSlideClick(int i) {
        activity.handleSliderClick(i, model);
    }
}
