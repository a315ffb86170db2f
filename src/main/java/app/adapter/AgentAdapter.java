/*
 * Shows agent records in a RecyclerView, one card per agent, on the shared doctor item layout.
 * onCreateViewHolder inflates and styles a card, and AgentViewHolder looks up its views once.
 * onBindViewHolder fills them from the agent at that position and attaches an AgentClickListener.
 * The context given to the constructor is package-visible so that listener can start the profile
 * screen with it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.style.ViewStyler;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.GetAgentsModel;

import java.util.List;

public class AgentAdapter extends RecyclerView.Adapter<AgentAdapter.AgentViewHolder> {
    /**
     * Package-visible so AgentClickListener can build and start its Intent from it.
     */
    Context context;
    private List<GetAgentsModel.AgentsBean> agents;

    public AgentAdapter(List<GetAgentsModel.AgentsBean> list, Context context) {
        this.context = context;
        this.agents = list;
    }

    @Override
    public void onBindViewHolder(AgentViewHolder holder, int position) {
        GetAgentsModel.AgentsBean bean = agents.get(position);
        holder.name.setText(bean.getFullname());
        holder.description.setText(bean.getDescription());
        // The rate arrives as text and is parsed to a float for the rating bar, so a value such as
        // "3.5" sets a rating of 3.5.
        holder.ratingBar.setRating(Float.valueOf(bean.getRate()));
        // The image path from the record is appended to a fixed host prefix to form the URL that
        // Glide loads into the card.
        com.bumptech.glide.Glide.with(context).load("https://clinic-portal.example" + bean.getFilename()).into(holder.image);
        holder.cost.setText("آدرس: " + bean.getAddress());
        holder.itemView.setOnClickListener(new AgentClickListener(this, bean));
    }

    @Override
    public AgentViewHolder onCreateViewHolder(ViewGroup group, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_doctors, group, false);
        ViewStyler.applyTo((ViewGroup) view);
        return new AgentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return agents.size();
    }


    public class AgentViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView name, description, cost, rate;
        private RatingBar ratingBar;

        public AgentViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_doctor);
            name = view.findViewById(R.id.txtNameDoctor);
            description = view.findViewById(R.id.txt_desc_doctor);
            cost = view.findViewById(R.id.txt_cost);
            rate = view.findViewById(R.id.txtRate);
            ratingBar = view.findViewById(R.id.ratingBar2);

        }
    }
}
