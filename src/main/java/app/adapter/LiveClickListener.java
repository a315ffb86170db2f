/*
 * Opens a live item's link in whichever app handles viewing that address, with the clear-top flag
 * set.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.obridex.myapplication.model.LivesModel;

class LiveClickListener implements View.OnClickListener {
    final LivesAdapter adapter;
    final LivesModel.LivesItem live;

    LiveClickListener(LivesAdapter adapter, LivesModel.LivesItem live) {
        this.adapter = adapter;
        this.live = live;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The link is parsed as given, with no checks, before the view intent is started.
        intent.setData(Uri.parse(live.getLink()));
        adapter.context.startActivity(intent);
    }
}
