/*
 * Handles a tap on an episode's download icon. It resets the row's type icon and asks the
 * adapter's listener to download the episode's file. It then marks that position as selected and
 * rebinds the whole list so the highlight moves to it.
 */
package app.adapter;

import android.view.View;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.EpisodeModel;

class EpisodeDownloadClickListener implements View.OnClickListener {

    final EpisodeAdapter adapter;
    final EpisodeAdapter.EpisodeViewHolder holder;
    final EpisodeModel.EpisodesBean episode;
    final int position;

    EpisodeDownloadClickListener(EpisodeAdapter adapter, EpisodeAdapter.EpisodeViewHolder holder, int position, EpisodeModel.EpisodesBean episode) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.episode = episode;
    }

    @Override
    public void onClick(View view) {

        holder.iconView.setImageResource(R.drawable.ic_download);
        // Action type 2: download
        adapter.listener.onEpisodeAction(position, episode.getFilename(), 2);
        // The selection must be stored before notifyDataSetChanged, because the rebind reads these
        // two fields to color every card.
        adapter.selectedPosition = position;
        adapter.hasSelection = true;
        adapter.notifyDataSetChanged();

    }
}
