/*
 * Covers the product page for the shop, learning and library parts. open builds the intent the way
 * a list card does, and loaded waits until the content layout turns visible after the product
 * request. Shop-page tests check prices, gift credit, variants and similar items, adding a chosen
 * variant to a signed-in user's cart, and the share chooser. Course tests check a course's
 * episodes, exam and results, and a bought course's media. The rest cover out-of-stock and
 * signed-out refusals and the failure paths for an unknown id and no connection.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.customView.chipcloud.ChipCloud;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.AppServer;
import server.BasketEndpoints;

public class DetailProductsActivityTest extends AppTest {

    /** Opens a product as a list's card does (ProductOpenListener): its id, title and part. */
    static DetailProductsActivity open(String id, String title, String part) {
        // The extras keys must match what the page reads: productID as a String, plus title and
        // part.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailProductsActivity.class);
        intent.putExtra("productID", id);
        intent.putExtra("title", title);
        intent.putExtra("part", part);
        // setup takes the activity through create, start and resume, so the product request is
        // already under way when this returns.
        return Robolectric.buildActivity(DetailProductsActivity.class, intent).setup().get();
    }

    static DetailProductsActivity loaded(DetailProductsActivity detail) {
        // llContent stays hidden until the product arrives; the unknown-product test relies on it
        // staying GONE when the request fails.
        waitUntil(() -> detail.findViewById(R.id.llContent).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static String text(DetailProductsActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void shopProductShowsItsPriceDiscountVariantsAndSimilarItems() {
        DetailProductsActivity detail = loaded(open("101", "روغن زیتون بکر", "shop"));
        assertEquals("روغن زیتون بکر", text(detail, R.id.txtTitleProduct));
        // Prices carry thousands separators; the old price ends with the toman string from
        // resources, while the current price has no suffix.
        assertEquals("200,000", text(detail, R.id.txtPriceProduct));
        assertEquals("250,000" + detail.getString(R.string.toman), text(detail, R.id.txtLastPrice));
        assertEquals("20%", text(detail, R.id.txtOffer));
        assertEquals("2500 تومن اعتبار هدیه دریافت می کنید", text(detail, R.id.textView32));
        // Each option of the product becomes one chip; this product has two.
        assertEquals(2, ((ChipCloud) detail.findViewById(R.id.chip_cloud_day_id)).getChildCount());
        RecyclerView similar = detail.findViewById(R.id.recProductSimilar);
        // The expected count is read from the same server call the page made, so the similar
        // list's length is not hard-coded.
        assertEquals(((List<?>) server.call("backend.example/api/get-product", Map.of("product_id", "101")).get("similar")).size(), similar.getAdapter().getItemCount());
        // An out-of-stock similar item is still listed, with its card marked by the out-of-stock
        // text.
        assertTrue(texts(row(similar, "عسل کوهستان")).contains("ناموجود"));
        // Without a sign-in, the product request carries the guest token and the part taken from
        // the intent.
        assertEquals("guest", server.lastRequest("backend.example/api/get-product").get("token"));
        assertEquals("shop", server.lastRequest("backend.example/api/get-product").get("part"));
    }

    @Test
    public void signedInUserPicksAVariantAndPutsTheProductInTheBasket() {
        AppServer.User user = signIn("09121234567", "سارا");
        DetailProductsActivity detail = loaded(open("101", "روغن زیتون بکر", "shop"));
        ((ChipCloud) detail.findViewById(R.id.chip_cloud_day_id)).getChildAt(1).performClick();
        detail.findViewById(R.id.ll_btn_buy).performClick();
        // Buying opens the basket and finishes the product page.
        waitUntil(() -> started() != null);
        assertEquals(BasketActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(detail.isFinishing());
        List<BasketEndpoints.Item> cart = server.basket.cart(user);
        assertEquals(1, cart.size());
        assertEquals("101", cart.get(0).productId);
        // For a shop product the cart line's part is "0", not the "shop" string passed in the
        // intent.
        assertEquals("0", cart.get(0).part);
        assertEquals("2", cart.get(0).option);
    }

    @Test
    public void shareSendsTheProductLinkThroughAChooser() {
        DetailProductsActivity detail = loaded(open("101", "روغن زیتون بکر", "shop"));
        detail.findViewById(R.id.imgShare).performClick();
        // Share launches a chooser wrapping an ACTION_SEND intent whose text is the product link
        // built from its id.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://shop.example/product/101", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void courseListsItsEpisodesAndOpensTheExamAndTheResults() {
        signIn("09121234567", "سارا");
        DetailProductsActivity detail = loaded(open("201", "دوره طب سنتی مقدماتی", "learning"));
        RecyclerView episodes = detail.findViewById(R.id.recEpisode);
        waitUntil(() -> episodes.getAdapter() != null);
        assertEquals(2, episodes.getAdapter().getItemCount());
        // Episodes come from a separate request keyed by learning_id.
        assertEquals("201", server.lastRequest("backend.example/api/get-learning-episode").get("learning_id"));

        detail.findViewById(R.id.start_exam).performClick();
        Intent exam = started();
        assertEquals(LearningExamActivity.class.getName(), exam.getComponent().getClassName());
        // The exam screen gets the course id as an int extra under MatchID, and a title made of
        // the exam prefix plus the course title.
        assertEquals(201, exam.getIntExtra("MatchID", 0));
        assertEquals("آزمون دوره طب سنتی مقدماتی", exam.getStringExtra("title"));
        // ResultExam is called with null in place of a clicked view, and opens the user's exam
        // results.
        detail.ResultExam(null);
        assertEquals(GetUserExamActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aBoughtCourseWithNoFileOfItsOwnPlaysItsFirstMedia() {
        AppServer.User user = signIn("09121234567", "سارا");
        ChooseLocationActivityTest.savedAddress(server, user);
        // Paying the invoice for this cart makes the user own the course before its page is
        // opened.
        server.basket.cart(user).add(new BasketEndpoints.Item("201", "learning", 1));
        FinalOrderActivityTest.openInvoice().onPay(null);
        waitUntil(() -> started() != null);
        DetailProductsActivity detail = loaded(open("201", "دوره طب سنتی مقدماتی", "learning"));
        // The bought course has no file of its own, so its player shows with the first media URL
        // already loaded.
        assertEquals(View.VISIBLE, detail.mediaPlayer.getVisibility());
        assertEquals("https://content.example/upload/learning/201-intro.mp3", detail.mediaPlayer.jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void outOfStockProductCannotBeBought() {
        AppServer.User user = signIn("09121234567", "سارا");
        DetailProductsActivity detail = loaded(open("102", "عسل کوهستان", "shop"));
        // For an out-of-stock product, both the price and the buy button show the out-of-stock
        // text.
        assertEquals("ناموجود", text(detail, R.id.txtPriceProduct));
        assertEquals("ناموجود", text(detail, R.id.txt_text_button_buy));
        detail.findViewById(R.id.ll_btn_buy).performClick();
        assertEquals("این دوره ناموجود است و امکان خرید این دوره نیست.", ShadowToast.getTextOfLatestToast());
        // The buy tap only toasts, leaving the cart empty.
        assertTrue(server.basket.cart(user).isEmpty());
    }

    @Test
    public void signedOutBuyerIsAskedToLogInAndTheBasketButtonDoesNothing() {
        DetailProductsActivity detail = loaded(open("101", "روغن زیتون بکر", "shop"));
        // Signed out, the basket button starts nothing, while buy raises a login question whose
        // positive button opens LoginActivity; no modify-cart request is ever made.
        detail.findViewById(R.id.btn_basket).performClick();
        assertEquals(null, started());
        detail.findViewById(R.id.ll_btn_buy).performClick();
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        follow(LoginActivity.class);
        assertEquals(null, server.lastRequest("backend.example/api/modify-cart"));
    }

    @Test
    public void unknownProductShowsTheFailureAndNoConnectionOpensItsScreen() {
        // Product 999 is unknown to the test server; its failure is reported with the
        // network-failure string, and the content stays hidden.
        DetailProductsActivity detail = open("999", "", "shop");
        waitUntil(() -> ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.network_connection_fail)));
        assertEquals(View.GONE, detail.findViewById(R.id.llContent).getVisibility());

        // Offline, the page finishes itself at once and opens the NoConnection screen.
        offline();
        assertTrue(open("101", "روغن زیتون بکر", "shop").isFinishing());
        follow(NoConnection.class);
    }
}
