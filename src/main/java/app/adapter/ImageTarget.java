/*
 * Glide target that puts a loaded bitmap into a TouchImageview on behalf of a GalleryPagerAdapter.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import ir.obridex.myapplication.customView.TouchImageview;

class ImageTarget extends CustomTarget<Bitmap> {
    final GalleryPagerAdapter owner;
    final TouchImageview imageView;

    ImageTarget(GalleryPagerAdapter owner, TouchImageview imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    /**
     * Nothing is done when Glide clears the load, so the view keeps its last bitmap.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {

    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);
        // Built right after the new bitmap is set, so the cache reflects it.
        imageView.buildDrawingCache();
    }
}
