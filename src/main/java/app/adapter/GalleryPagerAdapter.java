/*
 * Pages through a list of image paths in a ViewPager, with one zoomable image and a position label
 * per page. Each page is inflated when the pager asks for it. Glide fetches its image as a bitmap
 * from the server base plus the path, and the page is removed again when the pager discards it.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.customView.TouchImageview;

import java.util.ArrayList;

public class GalleryPagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<String> imageUrls;
    private LayoutInflater inflater;

    public GalleryPagerAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.imageUrls = images;
    }

    @Override
    public int getCount() {
        return this.imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity. The cast requires the page layout's root to be a
        // RelativeLayout, because the view returned from instantiateItem is the object passed back
        // here.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_imageview_gallery, container, false);
        TouchImageview imgDisplay;
        TextView txtCount;

        imgDisplay = view.findViewById(R.id.gallery_detail_image);
        txtCount = view.findViewById(R.id.gallery_detail_title);

        //get the size of images list
        int size = this.imageUrls.size();
        //set the page count as "1/7" hint
        String count = "";
        // Position is zero-based, so the third of five pages reads "3/5".
        count += position + 1;
        count += "/";
        count += size;
        txtCount.setText(count);
        RequestBuilder<Bitmap> r=Glide.with(context).asBitmap();
        String url="https://app-backend.example"+imageUrls.get(position);
        r.load(url);
        // A failed load shows the no_image drawable, and both original and resized data are cached
        // on disk. The bitmap is delivered to an ImageTarget built with this adapter and the
        // page's image view.
        r.error(R.drawable.no_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(new ImageTarget(this,imgDisplay));

        ((ViewPager) container).addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

}
