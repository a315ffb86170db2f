/*
 * Shows partners in a RecyclerView on the shared doctor item layout, reusing its cost text view
 * for the address and hiding the rating views. Each bound card gets a PartnerClickListener, which
 * uses the activity held here to open the partner's profile.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.style.ViewStyler;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.GetPartnerModel;

import java.util.ArrayList;
import java.util.List;

public class PartnerAdapter extends RecyclerView.Adapter<PartnerAdapter.PartnerViewHolder> {
    /**
     * The empty list set here is replaced by the constructor's argument, so the adapter works on
     * the caller's list.
     */
    private List<GetPartnerModel.PartnersItem> partners = new ArrayList<>();
    /**
     * Package-visible so PartnerClickListener can start the profile screen from it.
     */
    Activity activity;

    public PartnerAdapter(List<GetPartnerModel.PartnersItem> partners, Activity activity) {
        this.activity = activity;
        this.partners = partners;
    }

    @Override
    public void onBindViewHolder(PartnerViewHolder holder, int position) {
        GetPartnerModel.PartnersItem partner = partners.get(position);
        holder.name.setText(partner.getFullname());
        holder.description.setText(partner.getDescription());
        com.bumptech.glide.Glide.with(activity).load("https://clinic-portal.example" + partner.getFilename()).into(holder.image);
        // A null or empty address hides the view with INVISIBLE, which keeps its space in the
        // layout. The else branch makes the view visible again, because a recycled holder may
        // arrive hidden.
        if (partner.getAddress()==null || partner.getAddress().equals("")){
            holder.address.setVisibility(View.INVISIBLE);
        }else {
            holder.address.setVisibility(View.VISIBLE);
            holder.address.setText("آدرس: " + partner.getAddress());
        }
        holder.itemView.setOnClickListener(new PartnerClickListener(this,partner));
    }

    @Override
    public PartnerViewHolder onCreateViewHolder(ViewGroup group, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_doctors, group, false);
        ViewStyler.applyTo((ViewGroup) view);
        return new PartnerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return partners.size();
    }


    public class PartnerViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView name, description, address, rate;

        public PartnerViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_doctor);
            name = view.findViewById(R.id.txtNameDoctor);
            description = view.findViewById(R.id.txt_desc_doctor);
            // The cost view of the shared layout holds the address for partners.
            address = view.findViewById(R.id.txt_cost);
            rate = view.findViewById(R.id.txtRate);
            RatingBar r = view.findViewById(R.id.ratingBar2);

            rate.setVisibility(View.GONE);
            r.setVisibility(View.GONE);
        }
    }
}
