/*
 * Opens ImageViewActivity at the tapped page of the product media pager, passing the file names of
 * every media item and the tapped position.
 */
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
        // The adapter's urls list is shared across clicks, so it is emptied before being refilled;
        // without this each tap would append another copy of the names.
        this.adapter.urls.clear();

        for(int index = 0; index < this.adapter.mediaModelArrayList.size(); ++index) {
            this.adapter.urls.add(this.adapter.mediaModelArrayList.get(index).getFileName());
        }

        Intent intent = new Intent(this.adapter.context, ImageViewActivity.class);
        intent.putExtra("galleryItem", this.adapter.urls);
        intent.putExtra("position", this.position);
        this.adapter.context.startActivity(intent);
    }
}
