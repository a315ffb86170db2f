/*
 * Lists competitions in a RecyclerView and wires each card to the competition listeners. The same
 * adapter serves two screens. When the hosting activity is exactly FinalOrderActivity, the answer
 * button is hidden, the start time is shown without a label, and tapping a card picks the
 * competition as a discount code. Elsewhere the time is labelled and tapping a card opens the
 * start-or-winners dialog. The context and activity fields are package-visible because the click
 * listeners and dialog callbacks read them.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.activity.FinalOrderActivity;
import ir.obridex.myapplication.model.MatchModel;

import java.util.List;

import app.ui.style.ViewStyler;

public class CompetitionAdapter extends RecyclerView.Adapter<CompetitionAdapter.CompetitionViewHolder> {

    Context context;
    Activity activity;
    private List<MatchModel.CompetitionsBean> competitions;
    private boolean isAnswerMode;

    public CompetitionAdapter(List<MatchModel.CompetitionsBean> competitions, Context context, boolean isAnswerMode, Activity activity) {
        this.activity = activity;
        this.context = context;
        this.competitions = competitions;
        this.isAnswerMode = isAnswerMode;
    }

    @Override
    public CompetitionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_matchs_recyclerview, parent, false);
        ViewStyler.applyStyle((ViewGroup) itemView);
        return new CompetitionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CompetitionViewHolder v, final int position) {
        MatchModel.CompetitionsBean competition = competitions.get(position);
        // Appending an empty string turns a null title into the text "null" instead of failing.
        v.titleView.setText(competition.getTitle() + "");
        // This is an exact class comparison, so a subclass of FinalOrderActivity takes the other
        // branch.
        if (activity.getClass() == FinalOrderActivity.class) {
            v.timeView.setText(competition.getStartTime() + "");
            v.answerButton.setVisibility(View.GONE);
        } else v.timeView.setText("تاریخ شروع: " + competition.getStartTime());
        Glide.with(context).load("https://app-backend.example" + competition.getFilename()).into(v.logoView);
        // New listeners are created on every bind so each one captures the competition at this
        // position and replaces any listener left from a recycled row.
        v.answerButton.setOnClickListener(new BlogClickListener(this, competition));
        v.cardView.setOnClickListener(new CompetitionClickListener(this, competition));
    }


    @Override
    public int getItemCount() {
        return competitions.size();
    }

    /**
     * Caches the row's views once per inflated row.
     */
    public class CompetitionViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView, timeView;
        private Button answerButton;
        private ImageView logoView;
        private CardView cardView;
        private View dividerView;

        public CompetitionViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_match_title);
            timeView = view.findViewById(R.id.tv_time_match);
            answerButton = view.findViewById(R.id.tvAnswerMatch);
            logoView = view.findViewById(R.id.iv_logo_match);
            cardView = view.findViewById(R.id.cardMatch);
            dividerView = view.findViewById(R.id.view);

        }
    }
}
