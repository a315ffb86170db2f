/*
 * Lists winners in a RecyclerView and marks the first three positions with medal images. The order
 * comes from the list given to the constructor: position 0 gets the gold drawable, 1 silver and 2
 * bronze, whatever the entries hold.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.style.ViewStyler;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.GetWinnerModel;

import java.util.List;

public class WinnerAdapter extends RecyclerView.Adapter<WinnerAdapter.WinnerViewHolder> {
    private Context context;
    private List<GetWinnerModel.WinnersBean> winners;

    public WinnerAdapter(List<GetWinnerModel.WinnersBean> winners, Context context) {
        this.context = context;
        this.winners = winners;
    }

    @Override
    public void onBindViewHolder(WinnerViewHolder holder, int position) {
        GetWinnerModel.WinnersBean bean = winners.get(position);
        holder.name.setText(bean.getFullName());
        holder.mobile.setText(bean.getMobile());
        // Medals depend only on position, not on any field of the winner, so the list must already
        // be in ranking order when it reaches the adapter.
        if (position == 0) {
            holder.medal.setImageResource(R.drawable.gold);
        } else if (position == 1) {
            holder.medal.setImageResource(R.drawable.silver);
        } else if (position == 2) {
            holder.medal.setImageResource(R.drawable.bronz);
        } else {
            // Rows from position 3 on clear the image, since a recycled holder may still show a
            // medal from a top-three row.
            holder.medal.setImageDrawable(null);
        }
    }

    @Override
    public WinnerViewHolder onCreateViewHolder(ViewGroup group, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_winner, group, false);
        ViewStyler.applyTo((ViewGroup) view);
        return new WinnerViewHolder(view);

    }

    @Override
    public int getItemCount() {
        return winners.size();
    }



    public class WinnerViewHolder extends RecyclerView.ViewHolder {
        private TextView mobile, name;
        private ImageView medal;

        public WinnerViewHolder(View view) {
            super(view);
            // The three views are found once here and reused on every bind.
            mobile = view.findViewById(R.id.txt_mobile);
            name = view.findViewById(R.id.txt_name);
            medal = view.findViewById(R.id.img_medal);
        }
    }
}
