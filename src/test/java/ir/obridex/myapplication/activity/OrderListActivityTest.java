/*
 * Robolectric tests for the order list screen, which serves both my orders and my bookings, plus
 * static helpers other tests in the package can call. checkout fills the fake server's basket for
 * a user, pays through the invoice screen and returns the factor it created. shown waits for the
 * list, lays it out and returns the page title followed by every row text. Tests build paid orders
 * with checkout, open a drawer entry and compare what shown returns; others cover a guest, an
 * unknown session, no connection and a stopped server.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import server.AppServer;
import server.BasketEndpoints;

public class OrderListActivityTest extends AppTest {

    /** The dashboard's drawer entry (my orders or my bookings), tapped by a user. */
    static OrderListActivity open(int entry) {
        start(NewDashboardActivity.class).findViewById(entry).performClick();
        return follow(OrderListActivity.class);
    }

    /** The page title, then what the list shows once the server answered and its rows are laid out. */
    static List<String> shown(OrderListActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recOrderList);
        waitUntil(() -> list.getAdapter() != null);
        // Plain 1080 and 1920 have zero mode bits, so they act as UNSPECIFIED specs and the list
        // measures unconstrained; layout then gives it 1080 by 1920.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        List<String> texts = texts(list);
        // The title goes in at index 0, so index 1 is the first row's first text.
        texts.add(0, ((TextView) screen.findViewById(R.id.txtTitlePage)).getText().toString());
        return texts;
    }

    /** The user pays for these basket lines at the checkout, to a saved address: from the wallet if it covers them, else at the bank. */
    static BasketEndpoints.Factor checkout(AppServer server, AppServer.User user, BasketEndpoints.Item... items) {
        // An address is added only when the user has none, so repeated checkouts reuse the first
        // one.
        if (server.basket.addresses(user).isEmpty()) ChooseLocationActivityTest.savedAddress(server, user);
        server.basket.cart(user).addAll(List.of(items));
        // onPay is called directly with a null view, as a click would call it.
        FinalOrderActivityTest.openInvoice().onPay(null);
        // A started activity, either the bank or a result screen, shows that payment has been
        // handled and the factor exists.
        waitUntil(() -> started() != null);
        // This intent is drained so that later started() checks see only what the test itself
        // triggers.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Factors are appended as they are created, so the last one is the factor this checkout
        // produced.
        return server.basket.factors(user).get(server.basket.factors(user).size() - 1);
    }

    @Test
    public void myOrdersListsTheOrdersTheUserPaidForNewestFirst() {
        AppServer.User user = signIn("09121234567", "سارا");
        // The first order, two of item 101, goes to the bank and is then marked paid on the
        // server.
        server.basket.paid(checkout(server, user, new BasketEndpoints.Item("101", "0", 2)).id);
        // A credit of 200,000 covers the 150,000 of item 1003, so the second checkout is paid from
        // the wallet.
        user.credit = 200_000;
        checkout(server, user, new BasketEndpoints.Item("1003", "0", 1));

        List<String> texts = shown(open(R.id.my_order_list));

        assertEquals(user.token, server.lastRequest("service.example/api/get-factor-list").get("token"));
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        // The list is newest first: order 2 at 150,000, then order 1 at 430,000, both dated today
        // and both paid.
        assertEquals(List.of("سفارش های من",
                "2", today, "پرداخت شده", "در صف بررسی", "150,000 تومان",
                "1", today, "پرداخت شده", "در صف بررسی", "430,000 تومان"), texts);
    }

    @Test
    public void theNewsSectionsDrawerOpensMyOrdersToo() {
        AppServer.User user = signIn("09121234567", "سارا");
        server.basket.paid(checkout(server, user, new BasketEndpoints.Item("101", "0", 2)).id);
        dashboard().findViewById(R.id.ll_2).performClick();
        follow(MainNewsActivity.class).findViewById(R.id.my_order_list).performClick();
        // Index 1 is the first row's number after the title, here the single order's id 1.
        assertEquals("1", shown(follow(OrderListActivity.class)).get(1));
    }

    @Test
    public void signedOutTheEntryAsksToLogInFirst() {
        start(NewDashboardActivity.class).findViewById(R.id.my_order_list).performClick();
        // A guest gets no intent until the dialog's positive button is pressed, and that button
        // leads to login.
        assertNull(started());
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        follow(LoginActivity.class);
    }

    @Test
    public void aSessionTheServerNoLongerKnowsGetsItsMessageAndNoList() {
        // The server-side token changes while the app keeps the old one, so the app's session is
        // no longer known.
        signIn("09121234567", "سارا").token = "signed-in-elsewhere";
        OrderListActivity orders = open(R.id.my_order_list);
        waitUntil(() -> ShadowToast.showedToast("ابتدا وارد شوید"));
        // After the refusal, no adapter is set and the list stays empty.
        assertNull(((RecyclerView) orders.findViewById(R.id.recOrderList)).getAdapter());
    }

    @Test
    public void offlineItOpensTheNoConnectionScreenAndAnUnreachableServerIsToldOf() {
        signIn("09121234567", "سارا");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the screen finishes and hands over to the no-connection screen
        // before any request is made.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        OrderListActivity orders = open(R.id.my_order_list);
        assertTrue(orders.isFinishing());
        follow(NoConnection.class);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back but the server stopped, the bookings entry's request fails and the
        // failure toast appears.
        server.stop();
        open(R.id.my_reserv_list);
        waitUntil(() -> ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.network_connection_fail)));
    }
}
