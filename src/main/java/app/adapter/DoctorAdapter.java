/*
 * Shows doctors in a RecyclerView on the shared doctor item layout, with its rating views hidden.
 * Each bound card shows the doctor's name, description, image and visit cost and gets a
 * DoctorClickListener. That listener uses the activity held here either to open a profile or to
 * hand a chosen doctor back to the reservation screen.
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
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.GetDoctorModel;

import java.util.List;

public class DoctorAdapter extends RecyclerView.Adapter<DoctorAdapter.DoctorViewHolder> {
    /**
     * Package-visible because DoctorClickListener checks its class to decide what a tap does.
     */
    Activity activity;
    private List<GetDoctorModel.DoctorsBean> doctors;

    public DoctorAdapter(List<GetDoctorModel.DoctorsBean> doctors, Activity activity) {
        this.activity = activity;
        this.doctors = doctors;
    }

    @Override
    public void onBindViewHolder(DoctorViewHolder holder, int position) {
        GetDoctorModel.DoctorsBean bean = doctors.get(position);
        holder.name.setText(bean.getName());
        holder.description.setText(bean.getDescription());
        com.bumptech.glide.Glide.with(activity).load("https://clinic-portal.example" + bean.getDoctorImage()).into(holder.image);
        // The visit cost comes as text and is parsed to an int, then formatted by
        // NetworkUtil.formatPrice before a fixed currency label is appended. A non-numeric cost
        // makes parseInt throw.
        holder.cost.setText(NetworkUtil.formatPrice((Integer.parseInt(bean.getVisitCost()))) + " تومان");
        holder.itemView.setOnClickListener(new DoctorClickListener(this,bean));
    }

    @Override
    public DoctorViewHolder onCreateViewHolder(ViewGroup group, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_doctors, group, false);
        ViewStyler.applyTo((ViewGroup) view);
        return new DoctorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    public class DoctorViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView name, description, cost, rate;

        public DoctorViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_doctor);
            name = view.findViewById(R.id.txtNameDoctor);
            description = view.findViewById(R.id.txt_desc_doctor);
            cost = view.findViewById(R.id.txt_cost);
            rate = view.findViewById(R.id.txtRate);
            RatingBar r = view.findViewById(R.id.ratingBar2);

            // The shared layout's rate text and rating bar are hidden once, at creation, so no
            // bound doctor card ever shows them.
            rate.setVisibility(View.GONE);
            r.setVisibility(View.GONE);
        }
    }
}
