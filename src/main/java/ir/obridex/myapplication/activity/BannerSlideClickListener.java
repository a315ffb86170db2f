/*
 * Passes a banner slide tap, with its position, to the activity's handleSliderClick together with
 * the HomeModel given at construction. The activity is reached through the owning
 * HomeResponseListener.
 */
package ir.obridex.myapplication.activity;

import ir.obridex.myapplication.model.HomeModel;

import ss.com.bannerslider.event.OnSlideClickListener;

class BannerSlideClickListener implements OnSlideClickListener {

    final HomeResponseListener owner;
    final HomeModel model;

    BannerSlideClickListener(HomeResponseListener owner, HomeModel model) {
        this.owner = owner;
        this.model = model;
    }


    @Override
    public void onSlideClick(int position) {
        owner.activity.handleSliderClick(position, model);
    }

}
