/*
 * Tests the list of hand-photo consultation forms reached from the consultation menu. Every test
 * runs signed in through the @Before method. sent adds forms straight to the server's list before
 * the screen opens, and openForms waits for the adapter as the sign that the list has loaded. The
 * rows are checked for the paid, awaiting and unpaid states, and an unpaid row's pay link must
 * send the user to the payment page and close the list.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.ConsultationEndpoints;

public class TreatByHandListActivityTest extends AppTest {

    @Before
    public void signedIn() {
        signIn("09121234567", "سارا");
    }

    /** The consultation menu's hand-photo consultation: the user's forms once loaded. */
    static TreatByHandListActivity openForms() {
        SplashReservationActivityTest.openConsultation().onChatReservation(null);
        TreatByHandListActivity forms = follow(TreatByHandListActivity.class);
        waitUntil(() -> forms.recyclerView.getAdapter() != null);
        return forms;
    }

    /** A form the user sent earlier, as the server holds it. */
    private ConsultationEndpoints.HandForm sent(boolean paid, String answer) {
        ConsultationEndpoints.HandForm form = new ConsultationEndpoints.HandForm();
        // The id is one past the current count, so forms get 1, 2, 3 in order. registerTime then
        // reads 1403/01/10, 1403/02/10 and 1403/03/10; above nine the month part would grow to
        // three digits.
        form.id = server.consultation.handForms.size() + 1;
        form.mobile = "09121234567";
        form.registerTime = "1403/0" + form.id + "/10";
        form.paid = paid;
        form.doctorDescription = answer;
        server.consultation.handForms.add(form);
        return form;
    }

    static String status(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.txtStatus)).getText().toString();
    }

    @Test
    public void myFormsShowWhetherTheyArePaidAndAnsweredAndAnUnpaidOneGoesToPayment() {
        ConsultationEndpoints.HandForm unpaid = sent(false, "");
        sent(true, "");
        sent(true, "مزاج گرم؛ از غذاهای سرد استفاده کنید");

        TreatByHandListActivity forms = openForms();
        RecyclerView list = forms.recyclerView;
        assertEquals(View.GONE, forms.findViewById(R.id.txtNoData).getVisibility());
        // Row 0 holds the last form added and row 2 the first, so the list shows the forms in
        // reverse of the order they were sent.
        assertEquals("پرداخت شده", status(list, 0));
        assertTrue(texts(list.getChildAt(0)).contains("نظر کارشناس: مزاج گرم؛ از غذاهای سرد استفاده کنید"));
        // On a paid row the pay link is INVISIBLE, so it still takes up its space; only the unpaid
        // row below gets a usable one.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.textView23).getVisibility());
        assertEquals("در انتظار پاسخ", status(list, 1));
        assertEquals("پرداخت نشده", status(list, 2));

        list.getChildAt(2).findViewById(R.id.textView23).performClick();
        waitUntil(() -> started() != null);
        assertEquals("برای ثبت نهایی فرم هزینه مشاوره را پرداخت کنید", ShadowToast.getTextOfLatestToast());
        Intent gateway = started();
        assertEquals(Intent.ACTION_VIEW, gateway.getAction());
        // The payment URL carries the unpaid form's id as the hand parameter.
        assertEquals("https://clinic.example/site/pay?hand=" + unpaid.id, gateway.getDataString());
        assertTrue(forms.isFinishing());
    }

    @Test
    public void withTheServerUnreachableItSaysTheConnectionFailed() {
        SplashReservationActivityTest.openConsultation().onChatReservation(null);
        // The server stops after the menu tap but before follow brings up the list, so the list's
        // load is the request that fails.
        server.stop();
        ShadowToast.reset();
        TreatByHandListActivity forms = follow(TreatByHandListActivity.class);
        waitUntil(() -> ShadowToast.showedToast("ارتباط با سرور برقرار نشد، اتصال اینترنت را بررسی کنید."));
        // With nothing loaded, the no-data text stays visible.
        assertEquals(View.VISIBLE, forms.findViewById(R.id.txtNoData).getVisibility());
    }
}
