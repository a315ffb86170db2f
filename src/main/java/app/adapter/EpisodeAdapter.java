/*
 * Shows a course's episodes as numbered rows. Each row is marked downloaded or not by checking for
 * a local file, and gets an audio or video icon by episode type. Taps on the two icons go to
 * listeners that report play (1) or download (2) through EpisodeActionListener. Those listeners
 * write selectedPosition and hasSelection back into this adapter and call notifyDataSetChanged, so
 * every row rebinds and the tapped row is highlighted. Until the first tap hasSelection is false
 * and cards keep the layout's own color.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.style.ViewStyler;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.EpisodeModel;

import java.io.File;
import java.util.ArrayList;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder> {

    private Context context;
    /**
     * Receiver of play and download actions; package-private so the click listeners can call it.
     */
    EpisodeActionListener listener;
    /**
     * Row to highlight, written by the click listeners. It is read only when hasSelection is true,
     * so the initial 0 does not highlight the first row.
     */
    int selectedPosition = 0;
    boolean hasSelection = false;
    private ArrayList<EpisodeModel.EpisodesBean> episodes;
    private boolean showActions;

    public EpisodeAdapter(ArrayList<EpisodeModel.EpisodesBean> episodes, Context context, boolean showActions, EpisodeActionListener listener) {

        this.listener = listener;
        this.context = context;
        this.episodes = episodes;
        this.showActions = showActions;

    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_episode, parent, false);
        ViewStyler.apply((ViewGroup) view);

        return new EpisodeViewHolder(view);

    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, final int position) {

        final EpisodeModel.EpisodesBean episode = episodes.get(position);

        // The lookup is guarded because a null filename, or one shorter than 9 characters, throws.
        // For example, "ep01.mp4" has length 8, so the start index is -1. The catch then leaves
        // the download icon as it was from the holder's previous binding.
        try {
            // Downloaded files are stored under the last 9 characters of their name
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/hakim/learning/attach/" + episode.getFilename().substring(episode.getFilename().length() - 9));

            if (file.exists()) {
                holder.downloadIcon.setImageResource(R.drawable.downloaded_video);
            } else {
                holder.downloadIcon.setImageResource(R.drawable.ic_download);

            }
        } catch (Exception e) {
            Log.e("TAG", e.getMessage());
        }

        // With no selection the card color is never set, so rows keep the layout's default
        // background.
        if (hasSelection) {
            if (position == selectedPosition) {
                holder.cardView.setCardBackgroundColor(Color.parseColor("#00BCD5"));
            } else {
                holder.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }

        // The v_top view is hidden for position 0 only and shown for every later row.
        if (position == 0) {
            holder.topLayout.setVisibility(View.GONE);
        } else {
            holder.topLayout.setVisibility(View.VISIBLE);
        }
        // Numbers are 1-based. The int addition runs first and the empty string then turns the sum
        // into text, so position 0 shows "1".
        holder.numberText.setText(position + 1 + "");
        holder.titleText.setText(episode.getTitle());

        // Type 3 gets the music icon; every other type value, including unknown ones, gets the
        // video icon.
        if (episode.getType() == 3) {
            holder.iconView.setImageResource(R.drawable.ic_music);
        } else {
            holder.iconView.setImageResource(R.drawable.ic_video);
        }

        // The listeners capture the holder and position at bind time. Since any tap triggers a
        // full rebind, the listeners with those captured values are replaced right after.
        holder.iconView.setOnClickListener(new EpisodePlayClickListener(this, holder, position, episode));
        holder.downloadIcon.setOnClickListener(new EpisodeDownloadClickListener(this, holder, position, episode));
    }

    @Override
    public int getItemCount() {

        return episodes.size();
    }

    public interface EpisodeActionListener {
        /**
         * actionType is 1 for play and 2 for download, as sent by the two listeners. episodeId
         * receives the adapter position, not an id from the model.
         */
        void onEpisodeAction(int episodeId, String fileName, int actionType);
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout topLayout;
        private CardView cardView;
        private TextView titleText;
        /**
         * Package-private so both click listeners can reset its image.
         */
        ImageView iconView;
        private TextView numberText;
        private ImageView downloadIcon;

        public EpisodeViewHolder(View itemView) {
            super(itemView);

            topLayout = itemView.findViewById(R.id.v_top);
            cardView = itemView.findViewById(R.id.card);
            titleText = itemView.findViewById(R.id.txt_title);
            numberText = itemView.findViewById(R.id.txt_num);
            iconView = itemView.findViewById(R.id.img_icon);
            downloadIcon = itemView.findViewById(R.id.img_download);
        }

    }
}
