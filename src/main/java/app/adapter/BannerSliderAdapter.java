/*
 * Feeds the banner slider one image slide per home slider entry, and builds each image address
 * from the fixed server base and the entry's main image path.
 */
package app.adapter;

import android.content.Context;

import ir.obridex.myapplication.model.HomeModel;

import java.util.ArrayList;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class BannerSliderAdapter extends SliderAdapter {

    private ArrayList<HomeModel.SlidersBean> slides;
    private Context context;

    public BannerSliderAdapter(ArrayList<HomeModel.SlidersBean> slides, Context context) {
        this.context = context;
        this.slides = slides;
    }

    @Override
    public int getItemCount() {
        return slides.size();
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder dlSlid) {
        // The main image value is appended to the fixed server base address as it stands.
        dlSlid.bindImageSlide("https://app-backend.example" + slides.get(position).getMainImage());
    }

}
