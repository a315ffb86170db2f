/*
 * Lists past reservations in a RecyclerView, one row per reserved time. Each row shows the
 * reservation id, its date and the start and end times joined with a dash. It also shows the
 * price, formatted by NetworkUtil.formatPrice and followed by the currency string resource. The
 * adapter keeps the caller's ArrayList and reads its size on each getItemCount call.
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
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.HistoryReservationModel;

import java.util.ArrayList;

public class ReservationHistoryAdapter extends RecyclerView.Adapter<ReservationHistoryAdapter.HistoryViewHolder> {
    private Context context;
    private ArrayList<HistoryReservationModel.TimesBean> times;

    public ReservationHistoryAdapter(Context context, ArrayList<HistoryReservationModel.TimesBean> times) {
        this.context = context;
        this.times = times;
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        HistoryReservationModel.TimesBean bean = times.get(position);
        holder.orderNumber.setText(bean.getId());
        holder.date.setText(bean.getReserveDate());
        // Start and end are joined with a dash, so "09:00" and "09:30" show as "09:00 - 09:30".
        holder.times.setText(String.format("%s - %s", bean.getStartTime(), bean.getEndTime()));
        // With a null price the price view is cleared.
        if (bean.getPrice() != null) {
            // The price text is parsed with Integer.valueOf, so a non-numeric price throws here.
            // The parsed value is formatted, then the currency string is appended.
            holder.price.setText(NetworkUtil.formatPrice(Integer.valueOf(bean.getPrice())) + context.getString(R.string.toman));
        } else {
            holder.price.setText("");
        }
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup group, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_reservation_list, group, false);
        ViewStyler.applyTo((ViewGroup) view);
        return new HistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView orderNumber, date, times, price;

        /**
         * Looks up the text views once per holder so binding does no view searches.
         */
        public HistoryViewHolder(View view) {
            super(view);
            orderNumber = view.findViewById(R.id.txtNumberOrder);
            orderNumber = view.findViewById(R.id.txtNumberOrder);
            date = view.findViewById(R.id.txtFactorDate);
            price = view.findViewById(R.id.txtFactorTotalPrice);
            times = view.findViewById(R.id.txtTimes);
        }
    }
}
