package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.view.View;

class GalleryImageClickListener implements View.OnClickListener {
    final DetailProductsActivity.MediaPagerAdapter adapter;
    final int position;

    GalleryImageClickListener(DetailProductsActivity.MediaPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.galleryItems.clear();

        for(int index = 0; index < this.adapter.items.size(); ++index) {
            this.adapter.galleryItems.add(this.adapter.items.get(index).getUrl());
        }

        Intent intent = new Intent(this.adapter.activity, ImageViewActivity.class);
        intent.putExtra("galleryItem", this.adapter.galleryItems);
        intent.putExtra("position", this.position);
        this.adapter.activity.startActivity(intent);
    }
}
