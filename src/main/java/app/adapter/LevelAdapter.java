/*
 * Lists reward levels as numbered cards. Each card's number is its position plus one, and every
 * tenth card gets a distinct background color. Cards at positions below reachedLevel are drawn
 * fully opaque; the rest are half transparent.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.style.ViewStyler;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.LevelsModel;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.LevelViewHolder> {

    private List<LevelsModel> levels;
    private int reachedLevel;
    private Activity activity;

    public LevelAdapter(List<LevelsModel> levels, Activity activity, int reachedLevel) {
        this.activity = activity;
        this.levels = levels;
        this.reachedLevel = reachedLevel;
    }

    @Override
    public LevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_reward, parent, false);
        ViewStyler.apply((ViewGroup) view);
        LevelViewHolder holder = new LevelViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(LevelViewHolder holder, int position) {
        LevelsModel item = levels.get(position);
        // Positions are zero-based, so (position + 1) % 10 == 0 picks levels 10, 20, 30 and so on,
        // which are positions 9, 19 and 29.
        if ((position + 1) % 10 == 0) {
            holder.cardView.setCardBackgroundColor(Color.parseColor("#FBBC29"));
        } else {
            holder.cardView.setCardBackgroundColor(Color.parseColor("#29BDA3"));
        }

        // reachedLevel counts the levels reached. With reachedLevel 3, positions 0 to 2 get alpha
        // 255 and positions from 3 onward get 128. Both branches set alpha, so a recycled card
        // does not keep the previous level's value.
        if (reachedLevel > position)
            holder.cardView.getBackground().setAlpha(255);
        else
            holder.cardView.getBackground().setAlpha(128);

        holder.titleText.setText(item.getName());
        holder.descriptionText.setText(item.getValue());
        // String.valueOf is required because passing an int to setText would be read as a string
        // resource id.
        holder.counterText.setText(String.valueOf(position + 1));
        holder.itemView.setOnClickListener(new EmptyClickListener(this));
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    public class LevelViewHolder extends RecyclerView.ViewHolder {


        private TextView titleText;
        private TextView descriptionText;
        private TextView counterText;
        private CardView cardView;
        private ConstraintLayout layout;

        public LevelViewHolder(final View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tvNameRefral);
            descriptionText = itemView.findViewById(R.id.tvDescriptionRefral);
            counterText = itemView.findViewById(R.id.tvCounterLevel);
            cardView = itemView.findViewById(R.id.cardViewRefral);
            layout = itemView.findViewById(R.id.cl_refral);
        }
    }
}
