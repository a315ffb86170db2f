/*
 * Drives the invoice screen end to end against the in-process fake server: each test fills the
 * signed-in buyer's basket on the server, opens FinalOrderActivity through openInvoice, reads the
 * amounts it shows, then pays with onPay and checks what the server recorded. The setup must run
 * first, because the invoice is loaded for the signed-in user and the address saved for them.
 * openInvoice is static so other tests can reach the invoice the same way.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.AppServer;
import server.BasketEndpoints;

public class FinalOrderActivityTest extends AppTest {

    private AppServer.User user;

    /**
     * Runs before every test, so the buyer exists and has an address before any basket is filled
     * or the invoice opened.
     */
    @Before
    public void signedInWithAnAddress() {
        user = signIn("09121234567", "سارا");
        ChooseLocationActivityTest.savedAddress(server, user);
    }

    /** The invoice for the saved address, as its row on the address screen opens it. */
    static FinalOrderActivity openInvoice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalOrderActivity.class);
        // The invoice is opened for address id "7", the same id the empty-basket test passes.
        intent.putExtra("addressID", "7");
        FinalOrderActivity order = Robolectric.buildActivity(FinalOrderActivity.class, intent).setup().get();
        // The amounts come back from the server after setup returns, so the caller gets the
        // activity only once the payable amount has been filled in.
        waitUntil(() -> order.paymentText.length() > 0);
        return order;
    }

    private static String shown(FinalOrderActivity order) {
        // Joins total, postage, discount and payable in screen order with " | ", so one assertion
        // checks all four.
        return String.join(" | ", List.of(order.totalText.getText(), order.postText.getText(), order.discountText.getText(), order.paymentText.getText()));
    }

    @Test
    public void invoiceShowsItsAmountsAndTheGiftOffer() {
        server.basket.cart(user).add(new BasketEndpoints.Item("101", "0", 1));
        FinalOrderActivity order = openInvoice();
        String toman = order.getString(R.string.toman);
        // One item at 200,000 plus 30,000 postage minus a 0 discount gives the 230,000 payable;
        // the MaterialDialog whose texts include "توجه" is the gift notice.
        assertEquals("مبلغ کل: 200,000" + toman + " | هزینه ارسال: 30,000" + toman + " | تخفیف: 0" + toman + " | مبلغ قابل پرداخت: 230,000" + toman, shown(order));
        waitUntil(() -> dialog() instanceof MaterialDialog);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("توجه"));
    }

    @Test
    public void largeOrderPicksAGiftThatGoesWithThePayment() {
        server.basket.cart(user).add(new BasketEndpoints.Item("103", "0", 2));
        FinalOrderActivity order = openInvoice();
        // The gift picker is a DialogFragment that appears after the invoice loads, so its dialog
        // must exist before its list is looked up.
        waitUntil(() -> order.dialogFragment != null && order.dialogFragment.getDialog() != null);
        DialogFragment gifts = order.dialogFragment;
        RecyclerView list = gifts.getDialog().findViewById(R.id.rv_doctors);
        waitUntil(() -> list.getChildCount() == 2);
        assertTrue(texts(gifts.getDialog().getWindow().getDecorView()).containsAll(List.of("هدیه", "دمنوش آرامش", "دفترچه تدابیر")));
        // Tapping the second gift's card selects it; onPay then sends its code, which the server
        // keeps on the factor as gift "902".
        list.getChildAt(1).findViewById(R.id.cardMatch).performClick();
        order.onPay(null);
        waitUntil(() -> started() != null);
        assertEquals("902", server.lastRequest("app.example/api/pay-factor").get("code"));
        BasketEndpoints.Factor factor = server.basket.factors(user).get(0);
        assertEquals("902", factor.gift);
        assertEquals(990_000, factor.price);
    }

    @Test
    public void aWrongDiscountCodeIsRefusedAndOneTheDiscountsPageListsLowersThePayment() {
        server.basket.cart(user).add(new BasketEndpoints.Item("101", "0", 1));
        FinalOrderActivity order = openInvoice();
        ((EditText) order.findViewById(R.id.edt_discount_code)).setText("ABC");
        order.onPay(null);
        // A rejected code shows the server's message, files a report and creates no factor; the
        // same screen then accepts a valid code.
        waitUntil(() -> "کد تخفیف نامعتبر است".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> !server.reports().isEmpty());
        assertTrue(server.basket.factors(user).isEmpty());

        ((EditText) order.findViewById(R.id.edt_discount_code)).setText("shop10");
        order.onPay(null);
        waitUntil(() -> started() != null);
        // With shop10 the payment drops from 230,000 to 210,000.
        assertEquals(210_000, server.basket.factors(user).get(0).price);
    }

    @Test
    public void anEmptyBasketSendsTheBuyerBackToTheDashboard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalOrderActivity.class);
        intent.putExtra("addressID", "7");
        FinalOrderActivity order = Robolectric.buildActivity(FinalOrderActivity.class, intent).setup().get();
        // With nothing in the cart the invoice shows the empty-basket toast, and paying sends the
        // buyer to the dashboard with EXIT set.
        waitUntil(() -> "سبد خرید شما خالی است".equals(ShadowToast.getTextOfLatestToast()));
        order.onPay(null);
        waitUntil(() -> started() != null);
        assertEquals(NewDashboardActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(started().getBooleanExtra("EXIT", false));
    }
}
