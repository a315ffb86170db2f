/*
 * Tests the support-ticket list under the dashboard's ll_17 tile. openTickets opens the list and
 * waits until its adapter is set, the sign that the load finished. openTicket goes through the
 * new-ticket screen: it types a subject and message, sends them, confirms the resulting dialog and
 * checks that the screen closes. The tests cover a signed-in user's list and chat, the login
 * prompt for a signed-out user, and the message when the server cannot be reached.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.TicketEndpoints;

public class TicketListActivityTest extends AppTest {

    /** The dashboard's messages tile, signed in: the ticket list once it has loaded. */
    static TicketListActivity openTickets() {
        dashboard().findViewById(R.id.ll_17).performClick();
        TicketListActivity list = follow(TicketListActivity.class);
        // On a failed load the adapter stays null (see the last test), so a non-null adapter means
        // the tickets arrived.
        waitUntil(() -> list.recyclerView.getAdapter() != null);
        return list;
    }

    /** From the ticket list's new ticket button: the subject and message typed and sent, the dialog closed. */
    static void openTicket(String subject, String message) {
        openTickets().onAddTicket(null);
        ActivityTicket ticket = follow(ActivityTicket.class);
        ((EditText) ticket.findViewById(R.id.edt_subject)).setText(subject);
        ((EditText) ticket.findViewById(R.id.edt_text_message)).setText(message);
        ticket.findViewById(R.id.btn_send_message).performClick();
        // Sending is asynchronous, so the test waits for the confirmation dialog before pressing
        // its positive button.
        waitUntil(() -> dialog() instanceof MaterialDialog);
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(ticket.isFinishing());
    }

    @Test
    public void signedInUserSeesTheirTicketsWithTheirStatusAndOpensOnesChat() {
        signIn("09121234567", "سارا");
        openTicket("ارسال سفارش", "سفارشم کی می رسد؟");
        openTicket("بازگشت وجه", "مبلغ برنگشته است");
        // Index 0 is the ticket sent second, so the server lists a user's tickets newest first,
        // and the screen below keeps that order.
        TicketEndpoints.Ticket refund = server.tickets.of(server.user("09121234567")).get(0);
        server.tickets.reply(refund, "بررسی شد");

        RecyclerView recycler = openTickets().recyclerView;
        assertEquals(2, recycler.getAdapter().getItemCount());
        TextView status = recycler.getChildAt(0).findViewById(R.id.tv_ticket_status);
        assertEquals("وضعیت: پاسخ داده شده", status.getText().toString());
        // An answered ticket's status is drawn in green; the pending one below is only checked for
        // its text.
        assertEquals(Color.GREEN, status.getCurrentTextColor());
        assertEquals("ارسال سفارش", ((TextView) recycler.getChildAt(1).findViewById(R.id.tv_ticket_title)).getText().toString());
        assertEquals("وضعیت: در انتظار پاسخ", ((TextView) recycler.getChildAt(1).findViewById(R.id.tv_ticket_status)).getText().toString());

        recycler.getChildAt(0).performClick();
        ChatTicketActivity chat = follow(ChatTicketActivity.class);
        assertEquals("بازگشت وجه", ((TextView) chat.findViewById(R.id.txtTitlePage)).getText().toString());
        // The chat receives the ticket id as the TicketID string extra.
        assertEquals(refund.id, chat.getIntent().getStringExtra("TicketID"));
    }

    @Test
    public void signedOutTheTileAsksToLogInFirst() {
        start(NewDashboardActivity.class).findViewById(R.id.ll_17).performClick();
        // Signed out, the tile starts nothing and opens a dialog instead; its positive button
        // leads to LoginActivity.
        assertNull(started());
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        follow(LoginActivity.class);
    }

    @Test
    public void withTheServerUnreachableTheListSaysTheConnectionFailed() {
        signIn("09121234567", "سارا");
        server.stop();
        // Clearing the toasts means the wait below can end only on a toast shown after this point.
        ShadowToast.reset();
        start(NewDashboardActivity.class).findViewById(R.id.ll_17).performClick();
        TicketListActivity list = follow(TicketListActivity.class);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // After the failure the list has no adapter at all, not an empty one.
        assertNull(list.recyclerView.getAdapter());
        assertEquals("ارتباط با سرور برقرار نشد، اتصال اینترنت را بررسی کنید.", ShadowToast.getTextOfLatestToast());
    }
}
