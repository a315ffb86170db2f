/*
 * Handles a tap on an episode's type icon. It takes the same steps as the download listener but
 * sends action type 1, so the tapped row becomes the highlighted one.
 */
package app.adapter;

import android.view.View;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.EpisodeModel;

class EpisodePlayClickListener implements View.OnClickListener {

    final EpisodeAdapter adapter;
    final EpisodeAdapter.EpisodeViewHolder holder;
    final EpisodeModel.EpisodesBean episode;
    final int position;

    EpisodePlayClickListener(EpisodeAdapter adapter, EpisodeAdapter.EpisodeViewHolder holder, int position, EpisodeModel.EpisodesBean episode) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.episode = episode;
    }

    @Override
    public void onClick(View view) {

        // This sets the video drawable even for type 3 episodes. The full rebind below then
        // restores the music icon for those episodes.
        holder.iconView.setImageResource(R.drawable.ic_video);
        // Action type 1: play
        adapter.listener.onEpisodeAction(position, episode.getFilename(), 1);
        adapter.selectedPosition = position;
        adapter.hasSelection = true;
        adapter.notifyDataSetChanged();

    }
}
