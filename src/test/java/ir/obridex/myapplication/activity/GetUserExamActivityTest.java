/*
 * Covers the signed-in user's exam list, opened from the dashboard drawer. The fake server records
 * exam submissions through learning().sent, and the screen lists them newest first, coloured by
 * result. Each row offers a certificate view, which opens a PDF in WebViewActivity only for a
 * passed exam. Each row also offers a paper-certificate order, which the server either prices and
 * sends to a bank page or refuses for an exam without a certificate. A guest's request carries the
 * token "guest" and yields no list.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.AppServer;
import server.LearningEndpoints;

public class GetUserExamActivityTest extends AppTest {

    /**
     * The mobile number is also part of the certificate file name checked below.
     */
    private static final String MOBILE = "09121234567";

    /** The dashboard's drawer entry "my exams". */
    private static GetUserExamActivity openExams() {
        start(NewDashboardActivity.class).findViewById(R.id.nav_license_exam).performClick();
        return follow(GetUserExamActivity.class);
    }

    /** The exams listed, laid out as the screen shows them. */
    private static RecyclerView rows(GetUserExamActivity exams) {
        RecyclerView list = exams.findViewById(R.id.rv_user_exams);
        waitUntil(() -> list.getAdapter() != null);
        // Measuring 1000 wide and at most 3000 tall, then laying out, makes the list create its
        // row views so getChildAt and texts() can read them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list;
    }

    private static int colour(View row) {
        return ((CardView) row).getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void listsMyExamsNewestFirstColouredByResult() {
        AppServer.User user = signIn(MOBILE, "مریم");
        // sent records a submission for an exam id, with its answers as one string.
        server.learning().sent(user, "201", "11___ 23___ 31");
        server.learning().sent(user, "202", "41___ 52___ نان جو");
        server.learning().sent(user, "201", "12___ 22___ 33");
        RecyclerView list = rows(openExams());
        assertEquals(3, list.getAdapter().getItemCount());
        // The last submission is the first row: it failed with 0 and is red; the exam with a text
        // answer waits for grading in amber; the first submission passed with 20 and is teal.
        assertEquals("مردود با نمره 0", texts(list.getChildAt(0)).get(2));
        assertEquals(Color.parseColor("#f44336"), colour(list.getChildAt(0)));
        assertEquals("منتظر اعلام نمره", texts(list.getChildAt(1)).get(2));
        assertEquals(Color.parseColor("#ffc107"), colour(list.getChildAt(1)));
        List<String> passed = texts(list.getChildAt(2));
        assertEquals("دوره گیاه درمانی", passed.get(0));
        assertEquals("قبول با نمره 20", passed.get(2));
        assertEquals(Color.parseColor("#009688"), colour(list.getChildAt(2)));
    }

    @Test
    public void aPassedExamShowsItsCertificateAndOthersHaveNone() {
        AppServer.User user = signIn(MOBILE, "مریم");
        server.learning().sent(user, "201", "11___ 23___ 31");
        server.learning().sent(user, "202", "41___ 52___ نان جو");
        RecyclerView list = rows(openExams());
        // Row 0 is exam 202, the newest, which has no certificate, so only a toast follows and
        // nothing starts.
        list.getChildAt(0).findViewById(R.id.txtShowLisence).performClick();
        assertEquals("برای این آزمون گواهینامه ای صادر نشده است", ShadowToast.getTextOfLatestToast());
        assertNull(started());

        list.getChildAt(1).findViewById(R.id.txtShowLisence).performClick();
        Intent certificate = started();
        assertEquals(WebViewActivity.class.getName(), certificate.getComponent().getClassName());
        // The passed exam's certificate is the PDF named after the exam id and the mobile, opened
        // through the document viewer address it is embedded in.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=https://clinic.example/upload/license/201-" + MOBILE + ".pdf",
                certificate.getStringExtra("url"));
    }

    @Test
    public void aPaperCertificateOfAPassedExamIsChosenAndPaidAtTheBank() {
        AppServer.User user = signIn(MOBILE, "مریم");
        server.learning().sent(user, "201", "11___ 23___ 31");
        RecyclerView list = rows(openExams());
        list.getChildAt(0).findViewById(R.id.txtGetLisence).performClick();
        waitUntil(() -> dialog() instanceof MaterialDialog && dialog().isShowing());
        // Choosing the second option orders a paper certificate, which the server records with
        // licenseId "2".
        pick((MaterialDialog) dialog(), 1);
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();

        waitUntil(() -> started() != null);
        // The bank page is opened with ACTION_VIEW at the same address the server stored on the
        // order.
        Intent bank = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        LearningEndpoints.Order order = server.learning().orders.get(0);
        assertEquals(bank.getDataString(), order.url);
        assertEquals("certificate", order.kind);
        assertEquals("201", order.learningId);
        assertEquals("2", order.licenseId);
        // The order is priced at 120,000 and is kept unpaid.
        assertEquals(120_000, order.price);
        assertFalse(order.paid);
    }

    @Test
    public void aGuestHasNoExamsAndTheServerRefusesAPaperCertificateOfAFailedExam() {
        GetUserExamActivity guest = openExams();
        waitUntil(() -> !server.reports().isEmpty());
        // Without a sign-in the request sends the token "guest"; the server's refusal is reported
        // and the list gets no adapter.
        assertEquals("guest", server.lastRequest("app.example/api/get-user-exams").get("token"));
        assertNull(((RecyclerView) guest.findViewById(R.id.rv_user_exams)).getAdapter());

        AppServer.User user = signIn(MOBILE, "مریم");
        server.learning().sent(user, "201", "12___ 22___ 33");
        RecyclerView list = rows(openExams());
        list.getChildAt(0).findViewById(R.id.txtGetLisence).performClick();
        waitUntil(() -> dialog() instanceof MaterialDialog && dialog().isShowing());
        pick((MaterialDialog) dialog(), 0);
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // A paper certificate for a failed exam is refused with the no-certificate message, no
        // page opens and no order is kept.
        waitUntil(() -> "برای این آزمون گواهینامه ای صادر نشده است".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started());
        assertEquals(0, server.learning().orders.size());
    }
}
