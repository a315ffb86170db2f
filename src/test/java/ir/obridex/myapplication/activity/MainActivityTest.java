/*
 * Covers the section home screen that dashboard tiles open, mainly the shop (ll_6) and the library
 * (ll_4). openSection clicks a tile on the dashboard from dashboard(), takes the MainActivity,
 * waits for its loading view to hide and lays it out so the rows have children. titles reads each
 * attached row's product title, and the private follow takes the next started intent off the
 * application's record. Tests check the home request, each row's content, rows hidden per section
 * or for a guest, recently viewed items after a detail visit, and where each button, drawer item
 * and banner leads. The failure and no-credit cases are covered too.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppTest {

    /** From the dashboard, once it has its config, a section's tile. */
    /** The section of this dashboard tile, loaded and laid out. */
    static MainActivity openSection(int tile) {
        NewDashboardActivity dashboard = dashboard();
        dashboard.findViewById(tile).performClick();
        MainActivity main = follow(MainActivity.class);
        waitUntil(() -> main.loadingView.getVisibility() == View.GONE);
        layout(main);
        return main;
    }

    /**
     * Works for any product row, but only attached children are read, so items outside the
     * laid-out area are missing.
     */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.txtTitleProduct)).getText().toString());
        }
        return titles;
    }

    @Test
    public void theShopHomeShowsItsCategoriesOffersCountdownAndRows() {
        MainActivity shop = openSection(R.id.ll_6);

        assertEquals("shop", server.lastRequest("app.example/api/get-home-page").get("part"));
        // With nobody signed in, the home request carries the section as part and "guest" as
        // token.
        assertEquals("guest", server.lastRequest("app.example/api/get-home-page").get("token"));
        List<String> texts = texts(shop.categoryList);
        assertEquals(List.of("روغن ها", "عسل و شیره", "ادویه و دمنوش"), texts);
        assertEquals(List.of("روغن کنجد", "روغن زیتون", "عسل گون", "دمنوش بابونه"), titles(shop.amazingList));
        assertTrue(texts(shop.amazingList).contains("%17 تخفیف"));
        assertEquals("روغن گل سرخ", titles(shop.newList).get(0));
        assertEquals("زعفران نیم مثقال", titles(shop.bestSellersList).get(0));
        assertTrue(texts(shop.specialCatList).contains("ناموجود"));
        // The countdown hour depends on the clock, so it is only checked to be two digits from 00
        // to 29.
        assertTrue(((TextView) shop.findViewById(R.id.txtHour)).getText().toString().matches("[0-2]\\d"));
        // The shop has no most-seen row, and a guest no recently viewed one
        assertEquals(View.GONE, shop.findViewById(R.id.title_most_seen).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.title_last_seen).getVisibility());
        // A null last request shows the guest's home never asked for the user's views.
        assertNull(server.lastRequest("app.example/api/get-user-views"));
    }

    @Test
    public void aProductOpenedFromTheShopComesBackUnderRecentlyViewed() {
        signIn("09121234567", "سارا");
        MainActivity shop = openSection(R.id.ll_6);
        // Child 1 of the newest row is product 1010; waiting for its product request lets the
        // server record the view before the section opens again.
        shop.newList.getChildAt(1).findViewById(R.id.cvItemProduct).performClick();
        DetailProductsActivity detail = follow(DetailProductsActivity.class);
        assertEquals("1010", detail.getIntent().getStringExtra("productID"));
        waitUntil(() -> server.lastRequest("backend.example/api/get-product") != null);

        MainActivity again = openSection(R.id.ll_6);
        // The second home is laid out again once productAdapter is set, so the recently viewed row
        // has children to read.
        waitUntil(() -> again.productAdapter != null);
        layout(again);
        assertEquals(View.VISIBLE, again.findViewById(R.id.title_last_seen).getVisibility());
        assertEquals(List.of("دمنوش گل گاوزبان"), titles(again.userViewedList));
    }

    @Test
    public void moreOpensTheWholeListOfARow() {
        MainActivity shop = openSection(R.id.ll_6);
        shop.findViewById(R.id.txtMoreListNewProduct).performClick();
        Intent list = started();
        assertEquals(ListProductActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("new", list.getStringExtra("order"));
        assertEquals("shop", list.getStringExtra("part"));
    }

    @Test
    public void searchAndCategoriesOpenForTheSection() {
        MainActivity library = openSection(R.id.ll_4);
        library.onSearch(null);
        assertEquals("library", follow(SearchProductActivity.class).getIntent().getStringExtra("part"));
        library.findViewById(R.id.nav_category).performClick();
        // The category screen receives the same part extra as the section that opened it.
        assertEquals("library", started().getStringExtra("part"));
        assertEquals(CatActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void theLibraryHomeAlsoShowsItsMostSeenRow() {
        MainActivity library = openSection(R.id.ll_4);
        assertEquals(View.VISIBLE, library.findViewById(R.id.title_most_seen).getVisibility());
        assertEquals(List.of("کتاب قانون", "گیاهان دارویی", "تدابیر فصول"), titles(library.mostSeenList));
    }

    @Test
    public void theBasketAndAccountItemsAskAGuestToLogIn() {
        MainActivity shop = openSection(R.id.ll_6);
        shop.findViewById(R.id.btn_basket).performClick();
        // For a guest the basket button starts nothing, while the drawer's basket item shows a
        // login dialog whose positive button starts LoginActivity.
        assertNull(started());
        shop.findViewById(R.id.nav_basket).performClick();
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aSignedInUserReachesTheBasketAndSeesTheirNameAndCredit() {
        signIn("09121234567", "سارا");
        MainActivity shop = openSection(R.id.ll_6);
        assertEquals("سارا", ((TextView) shop.findViewById(R.id.txt_header_menu)).getText().toString());
        // The credit uses English digit grouping, so 25000 is expected as "25,000 تومان".
        assertEquals(String.format(java.util.Locale.ENGLISH, "%,d تومان", server.user("09121234567").credit), ((TextView) shop.findViewById(R.id.txtCredit)).getText().toString());
        shop.findViewById(R.id.btn_basket).performClick();
        assertEquals(BasketActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void theHeaderTakesAGuestToLogIn() {
        MainActivity shop = openSection(R.id.ll_6);
        TextView header = shop.findViewById(R.id.txt_header_menu);
        assertEquals("ورود/ثبت نام", header.getText().toString());
        header.performClick();
        follow(LoginActivity.class);
    }

    @Test
    public void theDrawerCallsSupportAndOpensTheSocialAndHelpPages() {
        MainActivity shop = openSection(R.id.ll_6);
        shop.findViewById(R.id.nav_contact).performClick();
        assertEquals(Intent.ACTION_DIAL, started().getAction());
        // follow() removes each intent it returns, so every later assertion reads the intent
        // started by the next click.
        assertEquals("tel:09000000000", follow().getDataString());
        shop.findViewById(R.id.iv_telegram).performClick();
        assertEquals("https://t.me/examplehealth", follow().getDataString());
        shop.findViewById(R.id.nav_question).performClick();
        Intent faq = follow();
        assertEquals(FinestWebViewActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals("https://app.example/site/faq", faq.getStringExtra("url"));
    }

    @Test
    public void theBannersOpenTheirLinks() {
        MainActivity shop = openSection(R.id.ll_6);
        // The four banners lead to a web page URL, a category list with catID 12, a search text
        // and the tools screen, in that order.
        shop.bannerImage1.performClick();
        assertEquals("https://app.example/site/offers", follow().getStringExtra("url"));
        shop.bannerImage2.performClick();
        Intent category = follow();
        assertEquals(ListProductActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("12", category.getStringExtra("catID"));
        shop.bannerImage3.performClick();
        assertEquals("دمنوش", follow().getStringExtra("text"));
        shop.bannerImage4.performClick();
        assertEquals(ToolsActivity.class.getName(), follow().getComponent().getClassName());
    }

    @Test
    public void aServerOutOfReachLeavesTheHomeWithAFailureMessage() {
        NewDashboardActivity dashboard = dashboard();
        // The dashboard loads before the server stops, so only the section's home request fails.
        server.stop();
        dashboard.findViewById(R.id.ll_6).performClick();
        MainActivity shop = follow(MainActivity.class);
        waitUntil(() -> shop.loadingView.getVisibility() == View.GONE);
        assertEquals(shop.getString(R.string.network_connection_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSectionOpenedBeforeAnyCreditIsStoredShowsNoCredit() {
        // Stopping the server before the dashboard opens means no credit is ever stored, so the
        // credit reads zero.
        server.stop();
        start(NewDashboardActivity.class).findViewById(R.id.ll_6).performClick();
        MainActivity shop = follow(MainActivity.class);
        assertEquals("0 تومان", ((TextView) shop.findViewById(R.id.txtCredit)).getText().toString());
    }

    /** The intent the app started last, taken off the record. */
    private static Intent follow() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
