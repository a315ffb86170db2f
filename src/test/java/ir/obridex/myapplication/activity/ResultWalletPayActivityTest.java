/*
 * Checks that when wallet credit covers the invoice, paying from the final invoice spends the
 * credit, marks the factor paid, empties the cart and opens ResultWalletPayActivity, whose home
 * button returns to the dashboard.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.AppServer;
import server.BasketEndpoints;

public class ResultWalletPayActivityTest extends AppTest {

    @Test
    public void creditThatCoversTheInvoicePaysItFromTheWallet() {
        AppServer.User user = signIn("09121234567", "سارا");
        user.credit = 300_000;
        // The user is given a saved address and one cart item for product "101" before the invoice
        // screen opens.
        ChooseLocationActivityTest.savedAddress(server, user);
        server.basket.cart(user).add(new BasketEndpoints.Item("101", "0", 1));
        FinalOrderActivityTest.openInvoice().onPay(null);
        waitUntil(() -> started() != null);
        assertEquals("فاکتور شما با اعتبار کیف پول پرداخت شد", ShadowToast.getTextOfLatestToast());
        ResultWalletPayActivity result = follow(ResultWalletPayActivity.class);
        assertTrue(texts(result.findViewById(android.R.id.content)).contains("متشکریم"));
        // Credit falls from 300,000 to 70,000, which is a charge of 230,000 for this invoice.
        assertEquals(70_000, user.credit);
        assertTrue(server.basket.factors(user).get(0).paid);
        assertTrue(server.basket.cart(user).isEmpty());
        result.findViewById(R.id.btn_Go_home).performClick();
        follow(NewDashboardActivity.class);
    }
}
