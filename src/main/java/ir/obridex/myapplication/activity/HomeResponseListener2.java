/*
 * Volley listener that turns MainNewsActivity's home JSON into its on-screen lists. It parses the
 * JSON with Gson, copies the categories and sliders, and converts five bean lists into
 * ProductModel entries appended to the activity's lists. It then builds one CategoryAdapter and
 * five ProductAdapter2 instances and binds each to its matching list. The slider is configured
 * only when sliders exist, and four banner images are loaded and tagged with their links.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import app.adapter.BannerSliderAdapter;
import app.adapter.CategoryAdapter;
import app.adapter.ProductAdapter2;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.HomeModel;
import ir.obridex.myapplication.model.ProductModel;

/**
 * Parses the content-channel home JSON (news, family) and fills MainNewsActivity's rows, slider
 * and banners, the way HomeResponseListener fills MainActivity.
 */
class HomeResponseListener2 implements Response.Listener<String> {
    final MainNewsActivity activity;
    /**
     * Passed unchanged to every adapter built below, so all six adapters receive the same section
     * value.
     */
    final String part;

    HomeResponseListener2(MainNewsActivity activity, String part) {
        this.activity = activity;
        this.part = part;
    }

    @Override
    public void onResponse(String response) {
        // The whole raw response is logged before parsing, so a body that Gson cannot map can
        // still be inspected.
        Log.d("Response", response);
        HomeModel homeModel = new Gson().fromJson(response, HomeModel.class);
        // Any non-200 status only shows a toast, and the activity's lists and adapters keep
        // whatever they already held.
        if (!(homeModel.getStatus() == 200)) {
            MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        } else {
            activity.categories = homeModel.getCategories();
            activity.sliders = homeModel.getSliders();
            // The five loops append without clearing, so entries accumulate across responses. Each
            // bean is copied field by field into a ProductModel, and the last two constructor
            // arguments are always null.
            for (HomeModel.NewProductsBean p : homeModel.getNewProducts())
                activity.newProducts.add(new ProductModel(p.getId(), p.getGoodsCode(), p.getRootCategory(), p.getRootCategoryId(), p.getTitle(), p.getPrice(), p.getOffPrice(), p.getDescription(), p.getSaleCount(), p.getMainImage(), p.getOffPercent(), null, null));
            for (HomeModel.MostSaleBean p : homeModel.getMostSale())
                activity.bestSellersProducts.add(new ProductModel(p.getId(), p.getGoodsCode(), p.getRootCategory(), p.getRootCategoryId(), p.getTitle(), p.getPrice(), p.getOffPrice(), p.getDescription(), p.getSaleCount(), p.getMainImage(), p.getOffPercent(), null, null));
            for (HomeModel.SpecialPostBean p : homeModel.getSpecialPost())
                activity.mostSeenProducts.add(new ProductModel(p.getId(), p.getGoodsCode(), p.getRootCategory(), p.getRootCategoryId(), p.getTitle(), p.getPrice(), p.getOffPrice(), p.getDescription(), p.getSaleCount(), p.getMainImage(), p.getOffPercent(), null, null));
            for (HomeModel.SpecialCatBean p : homeModel.getSpecialCat())
                activity.specialCatProducts.add(new ProductModel(p.getId(), p.getGoodsCode(), p.getRootCategory(), p.getRootCategoryId(), p.getTitle(), p.getPrice(), p.getOffPrice(), p.getDescription(), p.getSaleCount(), p.getMainImage(), p.getOffPercent(), null, null));
            for (HomeModel.RandomPostBean p : homeModel.getRandomPosts())
                activity.randomProducts.add(new ProductModel(p.getId(), p.getGoodsCode(), p.getRootCategory(), p.getRootCategoryId(), p.getTitle(), p.getPrice(), p.getOffPrice(), p.getDescription(), p.getSaleCount(), p.getMainImage(), p.getOffPercent(), null, null));
            // With an empty slider list, the slider gets no adapter and no click listener.
            if (homeModel.getSliders().size() > 0) {
                activity.bannerSlider.setAdapter(new BannerSliderAdapter(homeModel.getSliders(), activity.getApplicationContext()));
                activity.bannerSlider.setSelectedSlide(0);
                activity.bannerSlider.setLoopSlides(true);
                activity.bannerSlider.setAnimateIndicators(true);
                activity.bannerSlider.setInterval(10000);
                // The listener keeps the whole parsed model, so a slide click can look up its data
                // from the same response.
                activity.bannerSlider.setOnSlideClickListener(new BannerClickListener(this, homeModel));
            }
            // The adapters receive the application context rather than the activity itself.
            activity.homeAdapter = new CategoryAdapter(activity.getApplicationContext(), activity.categories, part);
            activity.categoryList.setAdapter(activity.homeAdapter);
            // The field names do not follow the contents. topAdapter holds newProducts,
            // bottomAdapter holds bestSellers, sliderAdapter holds mostSeen, sectionAdapter holds
            // specialCat and bannerAdapter holds random posts, and the setAdapter calls below pair
            // each list with its contents.
            activity.topAdapter = new ProductAdapter2(activity.getApplicationContext(), activity.newProducts, part);
            activity.bottomAdapter = new ProductAdapter2(activity.getApplicationContext(), activity.bestSellersProducts, part);
            activity.sliderAdapter = new ProductAdapter2(activity.getApplicationContext(), activity.mostSeenProducts, part);
            activity.sectionAdapter = new ProductAdapter2(activity.getApplicationContext(), activity.specialCatProducts, part);
            activity.bannerAdapter = new ProductAdapter2(activity.getApplicationContext(), activity.randomProducts, part);
            activity.newList.setAdapter(activity.topAdapter);
            activity.bestSellersList.setAdapter(activity.bottomAdapter);
            activity.mostSeenList.setAdapter(activity.sliderAdapter);
            activity.specialCatList.setAdapter(activity.sectionAdapter);
            activity.randomPostList.setAdapter(activity.bannerAdapter);
            // Four banners, as on MainActivity. Each image keeps its link as its tag, which the
            // activity opens when the first banner's card is clicked.
            ImageView[] images = {activity.banner1Image, activity.banner2Image, activity.banner3Image, activity.banner4Image};
            // Reads banners 0 to 3 by index, so the response must carry at least four banners.
            for (int i = 0; i < images.length; i++) {
                // The banner file name is appended to a fixed server prefix. The same placeholder
                // drawable is shown while loading and when loading fails.
                Glide.with(activity.getApplicationContext()).load("https://app-server.example" + homeModel.getBanners().get(i).getFileName()).placeholder(R.drawable.no_image_slider1).error(R.drawable.no_image_slider1).into(images[i]);
                // The tag stores the banner's link so that a click handler can read it back from
                // the view.
                images[i].setTag(homeModel.getBanners().get(i).getLink());
            }
            // Banners 2 to 4 each get their own listener class holding the parsed model, while
            // banner1Image gets no listener here.
            activity.banner2Image.setOnClickListener(new HomeModelClickListener(this, homeModel));
            activity.banner3Image.setOnClickListener(new HomeItemClickListener4(this, homeModel));
            activity.banner4Image.setOnClickListener(new HomeItemClickListener5(this, homeModel));
        }
        // Runs on both branches, so the loading view disappears even after the failure toast.
        activity.loadingView.setVisibility(View.GONE);
    }
}
