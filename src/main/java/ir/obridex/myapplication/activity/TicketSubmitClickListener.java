/*
 * Chooses the ticket upload for a submit tap: a plain submit when no image URI is set, the image
 * upload otherwise. The message text is read at click time.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class TicketSubmitClickListener implements View.OnClickListener {

    final ActivityTicket ticket;

    TicketSubmitClickListener(ActivityTicket ticket) {
        this.ticket = ticket;
    }

    @Override
    public void onClick(View v) {
        if (ticket.imageUri == null)
            ticket.submitTicket(ticket.messageInput.getText().toString());
        else
            ticket.submitTicketWithImage(ticket.messageInput.getText().toString());
    }

}
