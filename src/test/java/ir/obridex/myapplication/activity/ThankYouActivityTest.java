/*
 * Covers both sides of a bank payment: the hand-off screen that sends the buyer to the gateway,
 * and ThankYouActivity opened from the app's own clinicapp link when the bank returns. result
 * turns that link into a VIEW intent, checks that the package manager routes it to
 * ThankYouActivity, then creates the activity with it. The success test sets up a saved address
 * and a one-item cart and pays from the invoice. It opens the success link only after marking the
 * factor paid on the server.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.AppServer;
import server.BasketEndpoints;

public class ThankYouActivityTest extends AppTest {

    /** The bank's result, as the gateway sends the app's own link back. */
    private static ThankYouActivity result(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Resolving the implicit intent shows that the manifest's intent filter claims this link,
        // which building by class alone would not test.
        assertEquals(ThankYouActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(ThankYouActivity.class, intent).setup().get();
    }

    @Test
    public void bankPaymentGoesThroughTheGatewayAndItsSuccessLinkThanksTheBuyer() {
        AppServer.User user = signIn("09121234567", "سارا");
        ChooseLocationActivityTest.savedAddress(server, user);
        server.basket.cart(user).add(new BasketEndpoints.Item("101", "0", 1));
        FinalOrderActivityTest.openInvoice().onPay(null);
        waitUntil(() -> started() != null);
        ThankYouActivity handOff = follow(ThankYouActivity.class);
        assertEquals(View.VISIBLE, handOff.findViewById(R.id.pbLoadPay).getVisibility());
        assertEquals(View.GONE, handOff.findViewById(R.id.btn_Go_home).getVisibility());
        BasketEndpoints.Factor factor = server.basket.factors(user).get(0);
        waitUntil(() -> started() != null);
        Intent gateway = started();
        assertEquals(Intent.ACTION_VIEW, gateway.getAction());
        assertEquals("https://bank.example/pay/" + factor.id, gateway.getDataString());
        // The hand-off closes itself once the gateway is opened. Until the result link arrives,
        // the factor stays unpaid and the cart keeps its one item.
        assertTrue(handOff.isFinishing());
        assertFalse(factor.paid);
        assertEquals(1, server.basket.cart(user).size());

        server.basket.paid(factor.id);
        ThankYouActivity thanks = result("clinicapp://Success/");
        assertTrue(texts(thanks.findViewById(android.R.id.content)).containsAll(List.of("متشکریم", "خرید شما با موفقیت ثبت شد. \n از خرید شما متشکریم.")));
        // The cart empties only once the success link has been handled.
        assertTrue(server.basket.cart(user).isEmpty());
        thanks.findViewById(R.id.btn_Go_home).performClick();
        follow(NewDashboardActivity.class);
    }

    @Test
    public void failedPaymentLinkShowsTheFailure() {
        ThankYouActivity failed = result("clinicapp://Fail/");
        assertTrue(texts(failed.findViewById(android.R.id.content)).contains("ناموفق"));
    }
}
