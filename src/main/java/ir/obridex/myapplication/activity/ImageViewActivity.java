/*
 * Full-screen image gallery: it reads a list of image strings and a start index from the launching
 * intent, gives the list to a GalleryPagerAdapter and opens the pager at that index.
 */
package ir.obridex.myapplication.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.adapter.GalleryPagerAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.DownloadActivity;

import java.util.ArrayList;

public class ImageViewActivity extends DownloadActivity {
    private GalleryPagerAdapter galleryAdapter;
    private ViewPager pager;
    int position;
    ArrayList<String> galleryItems;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        // The galleryItem extra is cast unchecked to a list of strings; a missing extra gives
        // null, which is passed on to the adapter.
        galleryItems = (ArrayList<String>) getIntent().getSerializableExtra("galleryItem");
        // The index defaults to 0 when the intent has no position extra.
        position = getIntent().getIntExtra("position", 0);
        pager = findViewById(R.id.vp_shop_gallery);
        galleryAdapter = new GalleryPagerAdapter(this, galleryItems);
        pager.setAdapter(galleryAdapter);
        pager.setCurrentItem(position);


    }
}
