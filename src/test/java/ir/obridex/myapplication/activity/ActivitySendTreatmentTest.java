/*
 * Covers sending a treatment report from the dashboard without signing in. A filled form goes to
 * the server under the guest token, a confirmation dialog appears, and its positive button closes
 * the screen, after which the server holds a report naming the send-treatment webservice. A report
 * with the phone left empty is still sent but refused by the server, so nothing is stored and the
 * screen stays open. With the server stopped the user sees a connection-failure toast.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class ActivitySendTreatmentTest extends AppTest {

    /** The dashboard's treatment tile (no login needed), the form filled in. */
    private ActivitySendTreatment fill(String phone) {
        // No signIn call comes first, which is why the stored report carries the token guest.
        dashboard().findViewById(R.id.ll_18).performClick();
        ActivitySendTreatment screen = follow(ActivitySendTreatment.class);
        ((EditText) screen.findViewById(R.id.edt_name)).setText("مریم");
        ((EditText) screen.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.edt_subject)).setText("درمان میگرن");
        ((EditText) screen.findViewById(R.id.edt_text_message)).setText("با حجامت و رژیم بهتر شدم");
        return screen;
    }

    @Test
    public void aTreatmentReportIsSentAndTheScreenClosesAfterTheConfirmation() {
        ActivitySendTreatment screen = fill("09351112233");
        screen.findViewById(R.id.btn_send_message).performClick();
        // The confirmation dialog appears only after the server replies, so the test waits for it
        // before reading its text.
        waitUntil(() -> dialog() instanceof MaterialDialog);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("پیام شما با موفقیت ارسال گردید"));
        // The report the server stored for this send; the fields below show how the form fields
        // map to request parameters.
        Map<String, String> sent = server.tickets.treatments.get(0);
        assertEquals("guest", sent.get("token"));
        assertEquals("09351112233", sent.get("person_phone"));
        assertEquals("درمان میگرن", sent.get("title"));
        assertEquals("با حجامت و رژیم بهتر شدم", sent.get("description"));

        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(screen.isFinishing());
        // The webservice report is recorded after the confirmation, so it is waited for.
        waitUntil(() -> !server.reports().isEmpty());
        assertEquals("send-treatment", server.reports().get(0).get("webservice"));
    }

    @Test
    public void anIncompleteReportIsRefusedAndNoConfirmationShows() {
        ActivitySendTreatment screen = fill("");
        screen.findViewById(R.id.btn_send_message).performClick();
        // The empty phone is not stopped on the device: the request reaches the server, and the
        // test waits for it and for any progress dialog to close.
        waitUntil(() -> server.lastRequest("healthapp.example/api/send-treatment") != null && !dialog().isShowing());
        // No confirmation of the MaterialDialog type was shown for the refused report.
        assertFalse(dialog() instanceof MaterialDialog);
        assertTrue(server.tickets.treatments.isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void withTheServerUnreachableItSaysTheConnectionFailed() {
        ActivitySendTreatment screen = fill("09351112233");
        // Stopped before the click, so the send itself fails to connect.
        server.stop();
        screen.findViewById(R.id.btn_send_message).performClick();
        waitUntil(() -> ShadowToast.showedToast("ارتباط با سرور برقرار نشد، اتصال اینترنت را بررسی کنید."));
        assertFalse(screen.isFinishing());
    }
}
