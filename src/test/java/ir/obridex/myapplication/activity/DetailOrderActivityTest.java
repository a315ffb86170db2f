/*
 * Follows an order from payment to its detail screen. orderRow signs in, saves an address and puts
 * two products in the cart. It then opens the invoice, picks the second gift in its dialog and
 * pays. Next it marks the first factor paid with the given state on the test server, opens my
 * orders and returns the first row. The first test checks the factor id sent, every text of the
 * detail lines in order, and how many progress steps are coloured for state 1. The second test
 * stops the server once the list is shown, so only the detail request fails.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.AppServer;
import server.BasketEndpoints;

public class DetailOrderActivityTest extends AppTest {

    /** Signed in, the user pays at the bank for an order with a gift picked, then opens my orders: the order's row, to tap. */
    private View orderRow(int state) {
        AppServer.User user = signIn("09121234567", "سارا");
        ChooseLocationActivityTest.savedAddress(server, user);
        server.basket.cart(user).addAll(List.of(new BasketEndpoints.Item("1005", "0", 1), new BasketEndpoints.Item("101", "0", 1)));
        FinalOrderActivity invoice = FinalOrderActivityTest.openInvoice();
        // The gift dialog appears only after the invoice loads, and its list fills afterwards, so
        // both waits are needed before tapping the second gift.
        waitUntil(() -> invoice.dialogFragment != null && invoice.dialogFragment.getDialog() != null);
        RecyclerView gifts = invoice.dialogFragment.getDialog().findViewById(R.id.rv_doctors);
        waitUntil(() -> gifts.getChildCount() == 2);
        gifts.getChildAt(1).findViewById(R.id.cardMatch).performClick();
        // onPay is called with null in place of a clicked view; a non-null started() shows that
        // the payment intent was launched, after which the server side of the payment is completed
        // by hand.
        invoice.onPay(null);
        waitUntil(() -> started() != null);
        // The user has exactly one factor at this point, so index 0 is the order just paid, and
        // the list shown next reflects the chosen state.
        server.basket.paid(server.basket.factors(user).get(0).id);
        server.basket.factors(user).get(0).state = state;
        OrderListActivity orders = OrderListActivityTest.open(R.id.my_order_list);
        OrderListActivityTest.shown(orders);
        return ((RecyclerView) orders.findViewById(R.id.recOrderList)).getChildAt(0);
    }

    @Test
    public void tappingAnOrderShowsItsLinesAndHowFarTheShopHasGot() {
        orderRow(1).performClick();
        DetailOrderActivity detail = follow(DetailOrderActivity.class);
        RecyclerView lines = detail.findViewById(R.id.recDetailOrder);
        waitUntil(() -> lines.getAdapter() != null);
        // The list is measured and laid out by hand over a phone-sized area so that all its rows
        // are bound and their texts can be read.
        lines.measure(1080, 1920);
        lines.layout(0, 0, 1080, 1920);

        assertEquals("1", server.lastRequest("app.example/api/get-factor-detail").get("factor_id"));
        // Texts come row by row: name, quantity and price. The second product row adds a sale
        // price and a percent after its list price, and the picked gift costs 0 Toman.
        assertEquals(List.of("عسل آویشن", "1", "320,000 تومان", "روغن زیتون بکر", "1", "250,000 تومان", "200,000 تومان", "20%",
                "دفترچه تدابیر", "1", "0 تومان"), texts(lines));
        // factor_status 1 moves the bar to its third step: three of the four states coloured as reached
        ViewGroup steps = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.your_state_progress_bar_id)).getChildAt(0);
        int reached = 0;
        for (int i = 0; i < steps.getChildCount(); i++) {
            // A step counts as reached when its background is any colour but the light grey
            // 0xE0E0E0, so the count does not depend on which colour marks progress.
            if (((ColorDrawable) steps.getChildAt(i).getBackground()).getColor() != Color.rgb(0xE0, 0xE0, 0xE0)) reached++;
        }
        assertEquals(3, reached);
    }

    @Test
    public void anUnreachableServerIsToldOf() {
        View row = orderRow(0);
        // The server stops after the list has loaded, so only the detail request fails; its toast
        // may come later, hence showedToast inside waitUntil.
        server.stop();
        row.performClick();
        follow(DetailOrderActivity.class);
        waitUntil(() -> ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.network_connection_fail)));
    }
}
