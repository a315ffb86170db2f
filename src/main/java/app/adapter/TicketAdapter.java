/*
 * Lists tickets in a RecyclerView with their subject, labelled status, date and id, and colours
 * the status text by its value. Each holder keeps the status view's original colours so that a
 * recycled row whose status matches none of the known texts can be reset. Tapping a row opens the
 * ticket's conversation through TicketClickListener.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.TicketListModel;

import java.util.List;

import app.ui.style.ViewStyler;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.TicketViewHolder> {

    Context context;
    private List<TicketListModel.TicketsBean> tickets;

    public TicketAdapter(List<TicketListModel.TicketsBean> tickets, Context context) {
        this.context = context;
        this.tickets = tickets;
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without being attached, and ViewStyler styles them before the holder
        // looks up their views.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_message_box, parent, false);
        ViewStyler.applyStyle((ViewGroup) itemView);
        return new TicketViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final TicketViewHolder v, final int position) {
        TicketListModel.TicketsBean ticket = tickets.get(position);
        v.titleView.setText(ticket.getSubject());
        v.statusView.setText("وضعیت: " + ticket.getStatus());
        v.dateView.setText(ticket.getCreatedAt());
        v.idView.setText("شناسه: " + ticket.getId());
        // Each of the three known status texts gets its own colour, and must match the server's text
        // exactly; any other status gets the row's default colour.
        if (ticket.getStatus().equals("در انتظار پاسخ")) {
            v.statusView.setTextColor(Color.parseColor("#FFC107"));
        } else if (ticket.getStatus().equals("پاسخ داده شده"))
            v.statusView.setTextColor(Color.GREEN);
        else if (ticket.getStatus().equals("بسته شده"))
            v.statusView.setTextColor(Color.RED);
        else
            v.statusView.setTextColor(v.defaultStatusColors);
        // A listener is created on each bind so that a recycled row opens the ticket it now shows.
        v.itemView.setOnClickListener(new TicketClickListener(this, ticket));
    }


    @Override
    public int getItemCount() {
        return tickets.size();
    }

    public class TicketViewHolder extends RecyclerView.ViewHolder {

        private TextView statusView, titleView, idView, dateView;
        private ColorStateList defaultStatusColors;

        public TicketViewHolder(View view) {
            super(view);
            statusView = view.findViewById(R.id.tv_ticket_status);
            // These colours are captured before any bind changes them, so they stay the layout's
            // own colours. If they were not restored, a recycled row would keep a previous row's
            // status colour.
            defaultStatusColors = statusView.getTextColors();
            titleView = view.findViewById(R.id.tv_ticket_title);
            idView = view.findViewById(R.id.tv_ticket_id);
            dateView = view.findViewById(R.id.tv_ticket_date);

        }
    }
}
