package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import ir.obridex.myapplication.customView.TouchImageview;

/**
 * Receives a loaded Bitmap for one TouchImageview belonging to the GalleryPagerAdapter.
 */
class ImageTarget extends com.bumptech.glide.request.a.c_2<Bitmap> {
    final GalleryPagerAdapter owner;
    final TouchImageview imageView;

    ImageTarget(GalleryPagerAdapter owner, TouchImageview imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public void c(Drawable drawable) {

    }

    @Override
    public void a(Bitmap resource, com.bumptech.glide.request.b.d_2<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);
        // The drawing cache is built right after the bitmap is set, so it holds the new image.
        imageView.buildDrawingCache();
    }
}
