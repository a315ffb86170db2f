/*
 * Tests the new-ticket screen of a signed-in user, reached from the ticket list with a subject and
 * message already typed. In one test a gallery picture is attached through an ACTION_PICK result,
 * the ticket is sent, and the server is checked to hold the subject, the first message and the
 * image data, before the confirmation closes the screen. The other test stops the server and
 * expects an error toast while the screen stays open.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.TicketEndpoints;

public class ActivityTicketTest extends AppTest {

    private ActivityTicket screen;

    /** Signed in, the ticket list's new ticket button, subject and message typed. */
    @Before
    public void newTicketScreen() {
        signIn("09121234567", "سارا");
        // The add handler is called directly; it does not use its view argument, so null is
        // passed.
        TicketListActivityTest.openTickets().onAddTicket(null);
        screen = follow(ActivityTicket.class);
        ((EditText) screen.findViewById(R.id.edt_subject)).setText("عوارض دارو");
        ((EditText) screen.findViewById(R.id.edt_text_message)).setText("بعد از مصرف سردرد دارم");
    }

    @Test
    public void aNewTicketWithAPictureIsSentAndTheScreenClosesAfterTheConfirmation() throws Exception {
        screen.findViewById(R.id.fabGetPic).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Robolectric delivers the picked picture's URI to the screen as if the gallery had
        // returned RESULT_OK.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryPicture("box")));
        screen.findViewById(R.id.btn_send_message).performClick();

        waitUntil(() -> dialog() instanceof MaterialDialog);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("پیام شما با موفقیت ارسال گردید"));
        // The first ticket in the user's server-side list is the one just sent.
        TicketEndpoints.Ticket ticket = server.tickets.of(server.user("09121234567")).get(0);
        assertEquals("عوارض دارو", ticket.subject);
        assertEquals("بعد از مصرف سردرد دارم", ticket.messages.get(0).message);
        // The PNG header text inside the image parameter shows that the picked picture's content
        // was uploaded with the ticket.
        assertTrue(server.lastRequest("healthapp.example/api/new-ticket").get("image").contains("PNG"));
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withTheServerUnreachableTheErrorShowsAndTheScreenStays() {
        server.stop();
        // Clears toasts left from setting up, so that only a toast from this send can satisfy the
        // wait.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_send_message).performClick();
        // The error toast this screen shows reads 0, and the test waits for exactly that text.
        waitUntil(() -> ShadowToast.showedToast("0"));
        assertFalse(screen.isFinishing());
    }
}
