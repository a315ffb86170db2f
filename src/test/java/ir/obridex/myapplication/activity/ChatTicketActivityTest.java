/*
 * Tests a ticket conversation. Before each test the user opens two tickets and support answers
 * both, so the dashboard counts two unread answers. Opening the newest ticket shows its messages
 * with distinct bubble colours and lowers the unread count by one. A reply, with or without a
 * gallery picture, is sent and comes back as a third message, and when the server is stopped an
 * error toast appears and no message is added.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.TicketEndpoints;

public class ChatTicketActivityTest extends AppTest {

    /**
     * The ticket the chat opens, read from the server so that tests can check its status and
     * messages after a reply.
     */
    private TicketEndpoints.Ticket ticket;

    /** A signed-in user with two tickets, each answered by support. */
    @Before
    public void answeredTickets() {
        signIn("09121234567", "سارا");
        TicketListActivityTest.openTicket("ارسال سفارش", "سفارشم کی می رسد؟");
        TicketListActivityTest.openTicket("بازگشت وجه", "مبلغ برنگشته است");
        // Every ticket gets one support answer, so each conversation starts with two messages and
        // two answers are unread.
        for (TicketEndpoints.Ticket each : server.tickets.of(server.user("09121234567"))) server.tickets.reply(each, "بررسی شد");
        // The first ticket in the server's list is the one shown in row 0, which is why it gets
        // the sent reply in the later checks.
        ticket = server.tickets.of(server.user("09121234567")).get(0);
    }

    /** The newest ticket's row tapped in the list: its conversation once loaded. */
    private ChatTicketActivity openChat() {
        TicketListActivityTest.openTickets().recyclerView.getChildAt(0).performClick();
        ChatTicketActivity chat = follow(ChatTicketActivity.class);
        // The adapter is attached only after the messages load, and tests wait for it before
        // counting them.
        waitUntil(() -> chat.messageList.getAdapter() != null);
        return chat;
    }

    private void waitForMessages(ChatTicketActivity chat, int count) {
        // A sent reply shows up only after the reload, so tests wait for the message count rather
        // than checking once.
        waitUntil(() -> chat.messageList.getAdapter().getItemCount() == count);
    }

    private static int bubble(RecyclerView list, int position) {
        // The bubble background is a ColorDrawable, so its colour can be compared with parsed hex
        // values.
        return ((ColorDrawable) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_content_chat).getBackground()).getColor();
    }

    @Test
    public void theConversationShowsAndATextReplyComesBackInIt() {
        NewDashboardActivity dashboard = dashboard();
        // Both support answers are unread before any chat is opened.
        assertEquals("2", ((TextView) dashboard.findViewById(R.id.txt_unread_msg)).getText().toString());
        ChatTicketActivity chat = openChat();
        RecyclerView list = chat.messageList;
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("مبلغ برنگشته است", "بررسی شد")));
        // the user's own message grey, support's answer coloured
        assertEquals(Color.parseColor("#E8E6E7"), bubble(list, 0));
        assertEquals(Color.parseColor("#6FCADC"), bubble(list, 1));
        // the other ticket's answer is still unread
        assertEquals("1", AppPreferences.getInstance(chat).getString("UN_READ_MSG"));

        ((EditText) chat.findViewById(R.id.edt_text)).setText("ممنون، منتظرم");
        chat.findViewById(R.id.fab_send_message).performClick();
        waitForMessages(chat, 3);
        assertTrue(texts(list).contains("ممنون، منتظرم"));
        // After the user replies, the ticket's status changes on the server to the awaiting-answer
        // status.
        assertEquals("در انتظار پاسخ", ticket.status);
        assertEquals("ممنون، منتظرم", ticket.messages.get(2).message);
    }

    @Test
    public void aReplyWithAPictureFromTheGalleryIsSentWithIt() throws Exception {
        ChatTicketActivity chat = openChat();
        chat.findViewById(R.id.img_get_pic).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Robolectric returns the picked picture's URI as the gallery's RESULT_OK result for the
        // pick intent.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryPicture("receipt")));

        ((EditText) chat.findViewById(R.id.edt_text)).setText("رسید پرداخت");
        chat.findViewById(R.id.fab_send_message).performClick();
        waitForMessages(chat, 3);
        // The PNG header text in the image parameter shows that the picture was uploaded with the
        // reply.
        assertTrue(server.lastRequest("backend.example/api/new-message").get("image").contains("PNG"));
        // The third row shows its picture view, so a reply with a picture is drawn with its image.
        assertEquals(View.VISIBLE, chat.messageList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_chat).getVisibility());
        // The server keeps the picture under a file name ending in .jpg, even though PNG data was
        // sent.
        assertTrue(ticket.messages.get(2).filename.endsWith(".jpg"));
    }

    @Test
    public void aReplyThatCannotBeSentShowsTheErrorAndAddsNothing() {
        ChatTicketActivity chat = openChat();
        // Clears earlier toasts so that only the failed send can show the 0 error toast.
        ShadowToast.reset();
        server.stop();
        ((EditText) chat.findViewById(R.id.edt_text)).setText("ممنون");
        chat.findViewById(R.id.fab_send_message).performClick();
        waitUntil(() -> ShadowToast.showedToast("0"));
        // The failed reply leaves the server's conversation at its two messages.
        assertEquals(2, ticket.messages.size());
    }
}
