/*
 * Lists a month's events in a RecyclerView, each row showing an event title and its day.
 * onCreateViewHolder inflates and styles a row, and MonthEventViewHolder finds its two text views
 * once. onBindViewHolder copies the event at that position into them. The list passed in is used
 * as is, so getItemCount follows its current size.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.style.ViewStyler;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.GetMonthEventsModel;

import java.util.List;

public class MonthEventAdapter extends RecyclerView.Adapter<MonthEventAdapter.MonthEventViewHolder> {
    private Context context;
    private List<GetMonthEventsModel.EventsBean> events;

    public MonthEventAdapter(List<GetMonthEventsModel.EventsBean> events, Context context) {
        this.context = context;
        this.events = events;
    }

    @Override
    public void onBindViewHolder(MonthEventViewHolder holder, int position) {
        GetMonthEventsModel.EventsBean bean = events.get(position);
        holder.message.setText(bean.getTitle());
        // The day is shown as stored on the event, with no formatting.
        holder.date.setText(bean.getDay());
    }

    @Override
    public MonthEventViewHolder onCreateViewHolder(ViewGroup group, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_month_event, group, false);
        // Every row passes through ViewStyler.applyTo before its holder is built, as in the other
        // adapters here.
        ViewStyler.applyTo((ViewGroup) view);
        return new MonthEventViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }


    public class MonthEventViewHolder extends RecyclerView.ViewHolder {
        private TextView message, date;

        public MonthEventViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.txt_date);
            message = view.findViewById(R.id.txt_message);
        }
    }
}
