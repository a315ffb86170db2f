/*
 * Lists event titles from a date model, one EventsBean per row, with a single text view and no
 * click handling.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.DateModel;

import java.util.ArrayList;

import app.ui.style.ViewStyler;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {
    /**
     * Stored by reference, not copied; its size is what getItemCount reports.
     */
    private ArrayList<DateModel.EventsBean> events;

    private Context context;

    public EventAdapter(ArrayList<DateModel.EventsBean> events, Context context) {

        this.context = context;
        this.events = events;
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        DateModel.EventsBean item = events.get(position);
        // Only the title is shown; no other field of the bean is read here.
        holder.titleView.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_event, parent, false);
        // The inflated root is cast to ViewGroup before styling, so item_event must have a
        // ViewGroup root.
        ViewStyler.apply((ViewGroup) itemView);
        return new EventViewHolder(itemView);
    }

    public class EventViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public EventViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_title);
        }
    }
}
