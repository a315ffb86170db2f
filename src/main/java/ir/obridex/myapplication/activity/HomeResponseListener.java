/*
 * Turns the home-page JSON that Volley delivers into MainActivity's screen state. Gson parses the
 * body into HomeModel. On status 200, the listener fills the activity's category, slider and
 * product lists, sets and resumes the countdown, and shows the cart badge. It then builds the
 * adapters and attaches them to the activity's list views, and loads the four banner images when
 * at least four banners are present. Which product sections are filled depends on the type string:
 * "learning", "paper_book" and "library" get two extra sections, and "shop" gets one. The loading
 * view is hidden at the end on every path that returns normally.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;

import app.adapter.BannerSliderAdapter;
import app.adapter.CategoryAdapter;
import app.adapter.ProductAdapter2;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.HomeModel;
import ir.obridex.myapplication.model.ProductModel;

class HomeResponseListener implements Response.Listener<String> {
    final MainActivity activity;
    final String type;

    HomeResponseListener(MainActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResponse(String response) {
        // Logs the whole response body at debug level before it is parsed.
        Log.d("Response", response);
        Gson gson = new Gson();
        HomeModel homeModel = gson.fromJson(response, HomeModel.class);
        // On any status other than 200, only the failure toast is shown. No list or adapter is
        // touched, but the loading view is still hidden at the end.
        if (!(homeModel.getStatus() == 200)) {
            MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        } else {
            this.activity.categories = homeModel.getCategories();
            this.activity.sliders = homeModel.getSliders();
            // The remaining value is stored before resumeCountdown runs, so the countdown restarts
            // from the new value.
            activity.setRemainingMillis(homeModel.getRemain());
            activity.resumeCountdown();
            // The badge is made visible only when the count is above zero. With zero, it keeps
            // whatever visibility it already had.
            if (homeModel.getCartCount() > 0) {
                TextView txtCountBasket = activity.findViewById(R.id.txtCountBasket);
                txtCountBasket.setVisibility(View.VISIBLE);
                txtCountBasket.setText(String.valueOf(homeModel.getCartCount()));
            }
            // Special offers are appended to newProducts. The price is turned into a String. The
            // image fills the slot that the other loops fill with the description, as well as the
            // main-image slot. The offer's productId is the only non-null product id set in any of
            // these loops.
            for (int i = 0; homeModel.getSpecialOffer().size() > i; i++) {
                HomeModel.SpecialOfferBean specialOfferBean = homeModel.getSpecialOffer().get(i);
                // A type is attached only when type equals "learning". For every other type that
                // argument is null, and the same holds in each loop below.
                this.activity.newProducts.add(new ProductModel(specialOfferBean.getId(), null, null,
                        null, specialOfferBean.getTitle(), String.valueOf(specialOfferBean.getPrice()), specialOfferBean.getOffPrice(), specialOfferBean.getImage(), null, specialOfferBean.getImage(), specialOfferBean.getOffPercent(), homeModel.getSpecialOffer().get(i).getProductId(), type.equals("learning") ? specialOfferBean.getType() : null));
            }
            // New products are appended to userViewedProducts. Each loop appends to the activity's
            // lists, and nothing here empties them first.
            for (int i = 0; homeModel.getNewProducts().size() > i; i++) {
                HomeModel.NewProductsBean newProductsBean = homeModel.getNewProducts().get(i);
                this.activity.userViewedProducts.add(new ProductModel(newProductsBean.getId(), newProductsBean.getGoodsCode(), newProductsBean.getRootCategory(), newProductsBean.getRootCategoryId(), newProductsBean.getTitle(), newProductsBean.getPrice(), newProductsBean.getOffPrice(), newProductsBean.getDescription(), newProductsBean.getSaleCount(), newProductsBean.getMainImage(), newProductsBean.getOffPercent(), null, type.equals("learning") ? newProductsBean.getType() : null));
            }
            // Most-sold items are appended to amazingProducts.
            for (int i = 0; homeModel.getMostSale().size() > i; i++) {
                HomeModel.MostSaleBean mostSaleBean = homeModel.getMostSale().get(i);
                this.activity.amazingProducts.add(new ProductModel(mostSaleBean.getId(), mostSaleBean.getGoodsCode(), mostSaleBean.getRootCategory(), mostSaleBean.getRootCategoryId(), mostSaleBean.getTitle(), mostSaleBean.getPrice(), mostSaleBean.getOffPrice(), mostSaleBean.getDescription(), mostSaleBean.getSaleCount(), mostSaleBean.getMainImage(), mostSaleBean.getOffPercent(), null, type.equals("learning") ? mostSaleBean.getType() : null));
            }
            // For these three types, most-seen items fill bestSellerProducts and special-category
            // items fill specialCatProducts. mostSeenList then gets an adapter over
            // bestSellerProducts.
            if (type.equals("learning") || type.equals("paper_book") || type.equals("library")) {
                for (int i = 0; homeModel.getMostSeen().size() > i; i++) {
                    HomeModel.MostSeenBean mostSeenBean = homeModel.getMostSeen().get(i);
                    this.activity.bestSellerProducts.add(new ProductModel(mostSeenBean.getId(), mostSeenBean.getGoodsCode(), mostSeenBean.getRootCategory(), mostSeenBean.getRootCategoryId(), mostSeenBean.getTitle(), mostSeenBean.getPrice(), mostSeenBean.getOffPrice(), mostSeenBean.getDescription(), mostSeenBean.getSaleCount(), mostSeenBean.getMainImage(), mostSeenBean.getOffPercent(), null, type.equals("learning") ? mostSeenBean.getType() : null));
                }
                for (int i = 0; homeModel.getSpecialCat().size() > i; i++) {
                    HomeModel.SpecialCatBean specialCatBean = homeModel.getSpecialCat().get(i);
                    this.activity.specialCatProducts.add(new ProductModel(specialCatBean.getId(), specialCatBean.getGoodsCode(), specialCatBean.getRootCategory(), specialCatBean.getRootCategoryId(), specialCatBean.getTitle(), specialCatBean.getPrice(), specialCatBean.getOffPrice(), specialCatBean.getDescription(), specialCatBean.getSaleCount(), specialCatBean.getMainImage(), specialCatBean.getOffPercent(), null, type.equals("learning") ? specialCatBean.getType() : null));
                }
                activity.specialCatAdapter = new ProductAdapter2(activity.getApplicationContext(), activity.bestSellerProducts, type);
                activity.mostSeenList.setAdapter(activity.specialCatAdapter);
            } else if (type.equals("shop")) {
                activity.findViewById(R.id.title_most_seen).setVisibility(View.GONE);
                for (int i = 0; homeModel.getSpecialCat().size() > i; i++) {
                    HomeModel.SpecialCatBean specialCatBean = homeModel.getSpecialCat().get(i);
                    this.activity.specialCatProducts.add(new ProductModel(specialCatBean.getId(), specialCatBean.getGoodsCode(), specialCatBean.getRootCategory(), specialCatBean.getRootCategoryId(), specialCatBean.getTitle(), specialCatBean.getPrice(), specialCatBean.getOffPrice(), specialCatBean.getDescription(), specialCatBean.getSaleCount(), specialCatBean.getMainImage(), specialCatBean.getOffPercent(), null, type.equals("learning") ? specialCatBean.getType() : null));
                }
            }
            // The slider is set up only when sliders exist. With an interval of 10000 ms, it
            // advances every 10 seconds and loops back to the first slide.
            if (homeModel.getSliders().size() > 0) {
                activity.bannerSlider.setAdapter(new BannerSliderAdapter(homeModel.getSliders(), activity.getApplicationContext()));
                activity.bannerSlider.setSelectedSlide(0);
                activity.bannerSlider.setSelected(true);
                activity.bannerSlider.setLoopSlides(true);
                activity.bannerSlider.setAnimateIndicators(true);
                activity.bannerSlider.setInterval(10000);
                activity.bannerSlider.setOnSlideClickListener(new BannerSlideClickListener(this, homeModel));
            }
            //set main data adapter list
            activity.homeAdapter = new CategoryAdapter(activity.getApplicationContext(), activity.categories, type);
            activity.categoryList.setAdapter(activity.homeAdapter);
            // The adapter names do not follow their lists. mostSeenAdapter wraps newProducts and
            // is shown in amazingList. amazingAdapter wraps userViewedProducts and is shown in
            // newList. bestSellersAdapter wraps amazingProducts. userViewedAdapter wraps
            // specialCatProducts.
            activity.mostSeenAdapter = new ProductAdapter2(activity.getApplicationContext(), activity.newProducts, type);
            activity.amazingAdapter = new ProductAdapter2(activity.getApplicationContext(), activity.userViewedProducts, type);
            activity.bestSellersAdapter = new ProductAdapter2(activity.getApplicationContext(), activity.amazingProducts, type);
            activity.userViewedAdapter = new ProductAdapter2(activity.getApplicationContext(), activity.specialCatProducts, type);
            activity.specialCatList.setAdapter(activity.userViewedAdapter);
            activity.amazingList.setAdapter(activity.mostSeenAdapter);
            activity.newList.setAdapter(activity.amazingAdapter);
            activity.bestSellersList.setAdapter(activity.bestSellersAdapter);
            // This sets the same adapter again for the three types that built it above. For any
            // other type, it sets whatever specialCatAdapter already held.
            activity.mostSeenList.setAdapter(activity.specialCatAdapter);
            // Exactly four banners are read, by index 0 to 3, and only when at least four are
            // present. With fewer, the banner images are left as they are. Each URL is the host
            // followed by the banner's fileName, and no_image_slider1 is given to both drawable calls.
            if (homeModel.getBanners().size() >= 4) {
                RequestBuilder bannerRequest1 = Glide.with(activity.getApplicationContext()).load("https://shop.example" + homeModel.getBanners().get(0).getFileName()).placeholder(R.drawable.no_image_slider1).error(R.drawable.no_image_slider1);
                bannerRequest1.transition(DrawableTransitionOptions.withCrossFade());
                bannerRequest1.into(activity.bannerImage1);
                RequestBuilder bannerRequest2 = Glide.with(activity.getApplicationContext()).load("https://shop.example" + homeModel.getBanners().get(1).getFileName()).placeholder(R.drawable.no_image_slider1).error(R.drawable.no_image_slider1);
                bannerRequest2.transition(DrawableTransitionOptions.withCrossFade());
                bannerRequest2.into(activity.bannerImage2);
                RequestBuilder bannerRequest3 = Glide.with(activity.getApplicationContext()).load("https://shop.example" + homeModel.getBanners().get(2).getFileName()).placeholder(R.drawable.no_image_slider1).error(R.drawable.no_image_slider1);
                bannerRequest3.transition(DrawableTransitionOptions.withCrossFade());
                bannerRequest3.into(activity.bannerImage3);
                RequestBuilder bannerRequest4 = Glide.with(activity.getApplicationContext()).load("https://shop.example" + homeModel.getBanners().get(3).getFileName()).placeholder(R.drawable.no_image_slider1).error(R.drawable.no_image_slider1);
                bannerRequest4.transition(DrawableTransitionOptions.withCrossFade());
                bannerRequest4.into(activity.bannerImage4);
                // Each banner's link is stored as its view tag. Each banner also gets its own
                // click-listener class, built from this listener and the parsed model.
                activity.bannerImage1.setTag(homeModel.getBanners().get(0).getLink());
                activity.bannerImage2.setTag(homeModel.getBanners().get(1).getLink());
                activity.bannerImage3.setTag(homeModel.getBanners().get(2).getLink());
                activity.bannerImage4.setTag(homeModel.getBanners().get(3).getLink());
                activity.bannerImage1.setOnClickListener(new HomeItemClickListener(this, homeModel));
                activity.bannerImage2.setOnClickListener(new HomeItemClickListener2(this, homeModel));
                activity.bannerImage3.setOnClickListener(new ModelClickListener(this, homeModel));
                activity.bannerImage4.setOnClickListener(new HomeItemClickListener3(this, homeModel));
            }
        }
        // Runs after both the failure and success branches, so the loading view is hidden even
        // when the status is not 200.
        activity.loadingView.setVisibility(View.GONE);
    }
}
