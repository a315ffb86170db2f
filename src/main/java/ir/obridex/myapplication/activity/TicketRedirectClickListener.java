/*
 * Opens ActivityTicket with a fixed subject extra, then finishes FormTashkhisActivity so that Back
 * does not return to the form.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.view.View;

class TicketRedirectClickListener implements View.OnClickListener {

    final FormTashkhisActivity activity;

    TicketRedirectClickListener(FormTashkhisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ActivityTicket.class);
        intent.putExtra("subject", "درخواست مشاوره");
        activity.startActivity(intent);
        activity.finish();
    }
}
