/*
 * Walks the diagnosis questionnaire reached from the consultation menu. The menu's ticket button
 * first shows a warning: its positive button opens FormTashkhisActivity, and its negative one
 * leaves the buyer on the menu. openForm waits for the questions from the server and presses
 * start, and answer selects an option and moves on. Finishing the form posts all the answers and
 * leads, through btnEnd, to a ticket with a fixed subject.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FormTashkhisActivityTest extends AppTest {

    private ReservationActivity menu;

    @Before
    public void consultationMenu() {
        signIn("09121234567", "سارا");
        menu = SplashReservationActivityTest.openConsultation();
    }

    /** The menu's question button, the warning's [آزمون]: the diagnosis form, started once its questions came. */
    private FormTashkhisActivity openForm() {
        menu.onSendTicket(null);
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        FormTashkhisActivity form = follow(FormTashkhisActivity.class);
        // The questions come from the server after the activity starts; pressing start before they
        // arrive would find none.
        waitUntil(() -> !form.questions.isEmpty());
        form.findViewById(R.id.btnStart).performClick();
        return form;
    }

    /** Taps the option (if any), then next, and waits for the next question to show. */
    private void answer(FormTashkhisActivity form, int option) {
        // An option of 0 means pressing next with nothing chosen.
        if (option != 0) form.findViewById(option).performClick();
        form.findViewById(R.id.btn_questions).performClick();
        // The next question appears after a delay, so one second of main-looper time is let pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theDiagnosisFormIsAnsweredSentAndLeadsToAConsultationTicket() {
        FormTashkhisActivity form = openForm();
        assertEquals("فرم تشخیص", ((TextView) form.findViewById(R.id.txtTitlePage)).getText().toString());
        assertEquals("خواب شما چگونه است؟", ((TextView) form.findViewById(R.id.txtQuestion)).getText().toString());
        answer(form, R.id.radioButton2);
        answer(form, R.id.radioButton);
        assertEquals(View.VISIBLE, form.findViewById(R.id.radioButton4).getVisibility());
        answer(form, R.id.radioButton4);
        // The fourth question is answered by text, so its input is shown instead of options.
        assertEquals(View.VISIBLE, form.answerInput.getVisibility());
        form.answerInput.setText("ندارم");
        form.findViewById(R.id.btn_questions).performClick();
        waitUntil(() -> form.endExamLayout.getVisibility() == View.VISIBLE);
        assertEquals("پاسخ های شما ثبت شد", ShadowToast.getTextOfLatestToast());
        // The server keeps the answers one per line with the typed text last, and the request
        // carries competition_id "0".
        assertEquals("12\n21\n34\nندارم", server.consultation.diagnoses.get("09121234567"));
        assertEquals("0", server.lastRequest("backend.example/api/answer-tashkhis").get("competition_id"));

        form.findViewById(R.id.btnEnd).performClick();
        assertTrue(form.isFinishing());
        ActivityTicket ticket = follow(ActivityTicket.class);
        EditText subject = ticket.findViewById(R.id.edt_subject);
        assertEquals("درخواست مشاوره", subject.getText().toString());
        // The ticket screen's subject is filled in and disabled, so the ticket goes out with that
        // subject.
        assertFalse(subject.isEnabled());
        ((EditText) ticket.findViewById(R.id.edt_text_message)).setText("لطفا با من تماس بگیرید");
        ticket.findViewById(R.id.btn_send_message).performClick();
        waitUntil(() -> !server.tickets.of(server.user("09121234567")).isEmpty());
        assertEquals("درخواست مشاوره", server.tickets.of(server.user("09121234567")).get(0).subject);
    }

    @Test
    public void laterStaysOnTheMenuAndUnansweredQuestionsAreSentAsZero() {
        menu.onSendTicket(null);
        ((MaterialDialog) dialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // started() stays null because the later choice leaves the buyer on the menu.
        assertNull(started());

        FormTashkhisActivity form = openForm();
        for (int i = 0; i < 4; i++) answer(form, 0);
        waitUntil(() -> server.consultation.diagnoses.containsKey("09121234567"));
        // Four answers with nothing chosen or typed each reach the server as 0.
        assertEquals("0\n0\n0\n0", server.consultation.diagnoses.get("09121234567"));
    }

    @Test
    public void withTheServerUnreachableTheFormSaysTheConnectionFailed() {
        server.stop();
        // Clearing earlier toasts makes the wait match only the failure toast the form raises.
        ShadowToast.reset();
        menu.onSendTicket(null);
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        FormTashkhisActivity form = follow(FormTashkhisActivity.class);
        waitUntil(() -> ShadowToast.showedToast("ارتباط با سرور برقرار نشد، اتصال اینترنت را بررسی کنید."));
        assertTrue(form.questions.isEmpty());
    }
}
