/*
 * Opens the chat screen for a tapped ticket and passes its subject as "title" and its id as
 * "TicketID". The new-task flag lets the start work from a context that may not be an Activity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.activity.ChatTicketActivity;
import ir.obridex.myapplication.model.TicketListModel;

class TicketClickListener implements View.OnClickListener {
    final TicketAdapter adapter;
    final TicketListModel.TicketsBean ticket;

    TicketClickListener(TicketAdapter adapter, TicketListModel.TicketsBean ticket) {
        this.adapter = adapter;
        this.ticket = ticket;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ChatTicketActivity.class);
        intent.putExtra("title", ticket.getSubject());
        intent.putExtra("TicketID", ticket.getId());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
