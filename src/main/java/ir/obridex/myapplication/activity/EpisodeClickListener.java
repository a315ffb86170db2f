/*
 * Reacts to taps in the episode list of DetailProductsActivity and reads the tapped episode from
 * the EpisodeModel captured when the adapter was built. Action 1 scrolls to the top and plays
 * episode types 1 and 3 inline in place of the pager. Any other action hands the path to
 * downloadAndOpen.
 */
package ir.obridex.myapplication.activity;

import android.view.View;
import android.widget.ScrollView;

import app.adapter.EpisodeAdapter;

import ir.obridex.myapplication.model.EpisodeModel;

class EpisodeClickListener implements EpisodeAdapter.EpisodeActionListener {
    final EpisodeResponseListener owner;
    final EpisodeModel model;

    EpisodeClickListener(EpisodeResponseListener owner, EpisodeModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onEpisodeAction(int position, String path, int action) {
        if (action == 1) {
            owner.activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
            // Other episode types only scroll to the top: the pager stays visible and nothing
            // plays.
            if (model.getEpisodes().get(position).getType() == 1 || model.getEpisodes().get(position).getType() == 3) {
                owner.activity.pager.setVisibility(View.GONE);
                owner.activity.mediaPlayer.setVisibility(View.VISIBLE);
                owner.activity.setupVideo("https://media-host.example" + model.getEpisodes().get(position).getFilename(), model.getEpisodes().get(position).getTitle(), "https://media-host.example" + model.getEpisodes().get(position).getMainImage());
            }
        }else {
            // Mode 3 is passed for type-3 episodes and mode 2 for all others, while the path comes
            // from the adapter rather than the model.
            if (model.getEpisodes().get(position).getType() == 3) {
                owner.activity.downloadAndOpen("https://media-host.example" + path, 3, null, owner.activity.episodeAdapter);
            } else {
                owner.activity.downloadAndOpen("https://media-host.example" + path, 2, null, owner.activity.episodeAdapter);
            }
        }
    }
}
