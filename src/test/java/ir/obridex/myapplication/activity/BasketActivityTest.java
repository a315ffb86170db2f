/*
 * Exercises the basket of a signed-in user holding a discounted shop product twice and a free
 * learning course once. openBasket reaches it from the dashboard menu and waits until every row is
 * bound. Each change made in the list goes to the server and reloads the basket, so the tests wait
 * for the new total, then check the counts kept on the server. The last test enters from a product
 * page and shows that being offline sends the user to the NoConnection screen.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.AppServer;
import server.BasketEndpoints;

public class BasketActivityTest extends AppTest {

    /**
     * Kept so that tests can read and change this user's server-side cart directly.
     */
    private AppServer.User user;

    /** A signed-in user who put two olive oils (shop, part "0") and a free course (learning, "2") in the basket. */
    @Before
    public void basketWithTwoProducts() {
        user = signIn("09121234567", "سارا");
        // Product 101 in part "0" with count 2, and product 201 in part "2" with count 1; the
        // first is row 0 and the second row 1 in the list.
        server.basket.cart(user).add(new BasketEndpoints.Item("101", "0", 2));
        server.basket.cart(user).add(new BasketEndpoints.Item("201", "2", 1));
    }

    /** From the dashboard's menu, the basket, with its list bound. */
    static BasketActivity openBasket() {
        // Static and package-visible so that other tests can open the basket the same way.
        start(NewDashboardActivity.class).findViewById(R.id.nav_basket).performClick();
        BasketActivity basket = follow(BasketActivity.class);
        RecyclerView list = basket.findViewById(R.id.recBasket);
        // The adapter is set after the server replies, and rows exist only once laid out; waiting
        // for both lets tests reach rows with getChildAt.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return basket;
    }

    private static String total(BasketActivity basket) {
        return ((TextView) basket.findViewById(R.id.txtTotalPayment)).getText().toString();
    }

    private static RecyclerView list(BasketActivity basket) {
        return basket.findViewById(R.id.recBasket);
    }

    /** Waits until the basket shows this total, after a change reloaded it. */
    private static void reloaded(BasketActivity basket, String total) {
        // A total alone is not enough, because the list is rebuilt after a reload, so the wait
        // also needs every row to be bound again.
        waitUntil(() -> total(basket).equals(total + basket.getString(R.string.toman))
                && list(basket).getChildCount() == list(basket).getAdapter().getItemCount());
    }

    @Test
    public void basketShowsItsItemsAndTotalAndGoesOnToTheAddress() {
        BasketActivity basket = openBasket();
        List<String> texts = texts(list(basket));
        String toman = basket.getString(R.string.toman);
        // The shop row shows 250,000 and, after the 20% discount, 200,000, with a count of 2; the
        // course costs 0.
        assertTrue(texts.containsAll(List.of("روغن زیتون بکر", "250,000" + toman, "200,000" + toman, "%20", "2", "دوره طب سنتی مقدماتی", "0" + toman)));
        // 2 × 200,000 + 0 = 400,000, so the total uses the discounted price times the count.
        assertEquals("400,000" + toman, total(basket));
        // The course row hides its counter, so a free course's quantity cannot be changed.
        assertEquals(View.GONE, list(basket).getChildAt(1).findViewById(R.id.ll_counter).getVisibility());

        // Called directly with a null view; continuing from the basket leads to
        // ChooseLocationActivity.
        basket.onGoToAddress(null);
        follow(ChooseLocationActivity.class);
    }

    @Test
    public void plusMinusAndATypedCountChangeTheQuantity() {
        BasketActivity basket = openBasket();
        list(basket).getChildAt(0).findViewById(R.id.imgAdd).performClick();
        // 3 × 200,000 = 600,000 once the plus button has raised the count from 2 to 3.
        reloaded(basket, "600,000");
        assertEquals(3, server.basket.cart(user).get(0).count);

        list(basket).getChildAt(0).findViewById(R.id.imgRemove).performClick();
        // Minus brings it back to 2, so the total returns to 400,000.
        reloaded(basket, "400,000");

        list(basket).getChildAt(0).findViewById(R.id.img_fast).performClick();
        // The quick button opens an input dialog for typing a count.
        MaterialDialog dialog = (MaterialDialog) dialog();
        dialog.getInputEditText().setText("5");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // 5 × 200,000 = 1,000,000, and the typed count replaces the old one rather than being
        // added to it.
        reloaded(basket, "1,000,000");
        assertEquals(5, server.basket.cart(user).get(0).count);
        assertEquals("5", ((TextView) list(basket).getChildAt(0).findViewById(R.id.txtCount)).getText().toString());
    }

    @Test
    public void removingAnItemTakesItOutOfTheBasket() {
        BasketActivity basket = openBasket();
        list(basket).getChildAt(0).findViewById(R.id.imgRemoveItem).performClick();
        // Once the olive oil is removed only the free course is left, so the total is 0.
        reloaded(basket, "0");
        assertEquals(1, list(basket).getAdapter().getItemCount());
        assertEquals("201", server.basket.cart(user).get(0).productId);
    }

    @Test
    public void anItemGoneFromTheBasketElsewhereShowsTheServersMessage() {
        BasketActivity basket = openBasket();
        // The item is removed on the server only, so the list on screen still shows it when plus
        // is tapped.
        server.basket.cart(user).remove(0);
        list(basket).getChildAt(0).findViewById(R.id.imgAdd).performClick();
        // The server refuses a change to an item no longer in the cart, and its message is shown
        // as a toast.
        waitUntil(() -> "این محصول در سبد خرید شما نیست".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void productPageBasketButtonOpensItAndNoConnectionOpensItsScreen() {
        DetailProductsActivity detail = DetailProductsActivityTest.loaded(DetailProductsActivityTest.open("101", "روغن زیتون بکر", "shop"));
        // The product page shows 2, matching the basket set up before the test.
        assertEquals("2", ((TextView) detail.findViewById(R.id.txtCountBasket)).getText().toString());
        detail.findViewById(R.id.btn_basket).performClick();
        // Going offline after the tap but before the basket is built means the basket checks the
        // connection, closes itself and opens NoConnection.
        offline();
        assertTrue(follow(BasketActivity.class).isFinishing());
        follow(NoConnection.class);
    }
}
