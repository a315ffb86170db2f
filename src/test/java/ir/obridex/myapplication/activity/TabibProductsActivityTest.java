/*
 * Covers TabibProductsActivity, the course page opened from the dashboard's ll_26 tile. The tests
 * check the price display, discount codes, buying with a certificate choice, enrolment after a
 * confirmed payment, the final-exam gate and connection failures. course opens the page and loaded
 * waits for llContent to become visible; openCourse signs in first. price reads txtPriceProduct,
 * so prices are compared as text with comma grouping.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.LearningEndpoints;

import static org.robolectric.Shadows.shadowOf;

public class TabibProductsActivityTest extends AppTest {

    /** Signed in, the dashboard's course tile opens the course page, which loads the course. */
    private TabibProductsActivity openCourse() {
        signIn("09121234567", "مریم");
        return course();
    }

    /** The dashboard's course tile: the course page, loaded. */
    static TabibProductsActivity course() {
        start(NewDashboardActivity.class).findViewById(R.id.ll_26).performClick();
        return loaded(follow(TabibProductsActivity.class));
    }

    private static TabibProductsActivity loaded(TabibProductsActivity course) {
        // The page shows llContent only after the course has loaded, so every reader of price or
        // buttons waits for this first.
        waitUntil(() -> course.findViewById(R.id.llContent).getVisibility() == View.VISIBLE);
        return course;
    }

    private static String price(TabibProductsActivity course) {
        return ((TextView) course.findViewById(R.id.txtPriceProduct)).getText().toString();
    }

    @Test
    public void showsTheCourseWithItsCertificateSamplesAndTakesOffAKnownDiscountCode() {
        TabibProductsActivity course = openCourse();
        assertEquals("1,500,000", price(course));
        // The full price is "1,500,000", and the list holds two certificate samples.
        assertEquals(2, ((RecyclerView) course.findViewById(R.id.recProductSimilar)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, course.findViewById(R.id.ll_btn_buy).getVisibility());

        ((EditText) course.findViewById(R.id.edt_code)).setText("tabib20");
        // "tabib20" brings the price to 1,200,000, which is 80% of 1,500,000, and the code is sent
        // with the lessons request.
        course.onDiscontCode(null);
        waitUntil(() -> "1,200,000".equals(price(course)));
        assertEquals("کد تخفیف اعمال شد", ShadowToast.getTextOfLatestToast());
        assertEquals("tabib20", server.lastRequest("app.example/api/get-tabib-lessons").get("code"));

        // the course code that the discounts page lists
        ((EditText) course.findViewById(R.id.edt_code)).setText("learn15");
        // "learn15" gives 1,275,000, which is 85% of 1,500,000.
        course.onDiscontCode(null);
        waitUntil(() -> "1,275,000".equals(price(course)));
    }

    @Test
    public void anEmptyCodeIsAskedForAndAnUnknownOneKeepsThePrice() {
        TabibProductsActivity course = openCourse();
        // With the code field empty, the handler only asks for a code with a toast.
        course.onDiscontCode(null);
        assertEquals("کد تخفیف را وارد نمایید", ShadowToast.getTextOfLatestToast());

        ((EditText) course.findViewById(R.id.edt_code)).setText("NOPE");
        // An unknown code brings the invalid-code toast and leaves the full price shown.
        course.onDiscontCode(null);
        waitUntil(() -> "کد تخفیف نامعتبر است".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1,500,000", price(course));
    }

    @Test
    public void buyingTakesACertificateAndTheCodeToTheBankAndOnlyAConfirmedPaymentEnrols() {
        TabibProductsActivity course = openCourse();
        ((EditText) course.findViewById(R.id.edt_code)).setText("TABIB20");
        course.findViewById(R.id.ll_btn_buy).performClick();
        waitUntil(() -> dialog() instanceof MaterialDialog && dialog().isShowing());
        MaterialDialog choose = (MaterialDialog) dialog();
        // The buy dialog lists three items; item 1 is the printed certificate at 120,000 toman,
        // and pick selects it before confirming.
        assertEquals(3, choose.getItems().size());
        assertEquals("گواهینامه چاپی   120,000 تومان", choose.getItems().get(1).toString());
        pick(choose, 1);
        choose.getActionButton(DialogAction.POSITIVE).performClick();

        waitUntil(() -> started() != null);
        Intent bank = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        LearningEndpoints.Order order = server.learning().orders.get(0);
        assertEquals(order.url, bank.getDataString());
        // The order records licenseId "2" for that certificate and a price of 1,320,000, the
        // discounted course plus the certificate.
        assertEquals("2", order.licenseId);
        assertEquals(1_200_000 + 120_000, order.price);
        assertFalse(order.paid);

        // back from the bank without paying: still for sale
        assertEquals(View.VISIBLE, loaded(start(TabibProductsActivity.class)).findViewById(R.id.ll_btn_buy).getVisibility());

        // Confirming payment for the order's URL enrols the student, so a reopened page shows the
        // student message and hides the buy button.
        server.confirmCoursePayment(bank.getDataString());
        TabibProductsActivity again = loaded(start(TabibProductsActivity.class));
        assertEquals("شما دانشجوی این دوره هستید", ((TextView) again.findViewById(R.id.txtLastPrice)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.ll_btn_buy).getVisibility());
    }

    @Test
    public void theFinalExamWaitsUntilEveryLessonIsPassed() {
        TabibProductsActivity course = openCourse();
        // Before every lesson is passed, onExam refuses with a toast and starts nothing.
        course.onExam(null);
        assertEquals("برای شرکت در آزمون پایان دوره ابتدا کل دروس را پاس کنید", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void connectionFailures() {
        TabibProductsActivity course = openCourse();
        // With the server stopped, buying shows the connection-failure toast and leaves no
        // certificate dialog showing.
        server.stop();
        course.findViewById(R.id.ll_btn_buy).performClick();
        waitUntil(() -> course.getString(R.string.network_connection_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog() instanceof MaterialDialog && dialog().isShowing());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, buying opens NoConnection and finishes the course page.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        course.findViewById(R.id.ll_btn_buy).performClick();
        follow(NoConnection.class);
        assertTrue(course.isFinishing());
    }
}
