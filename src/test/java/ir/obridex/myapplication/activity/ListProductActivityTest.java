/*
 * Covers the product list screen, reached from a shop category, a home row's "more" link, the
 * dashboard's treated-patients tile and two failing-network paths. openOils opens the shop section
 * through the ll_6 tile and taps its first category. shown then waits for the loading view to hide
 * and lays the list out, so titles can read each attached grid child's title. Tests check the
 * request parameters the server recorded, the order of titles, the sort dialog reloading in
 * another order, adding to the basket, and the two failure paths.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.AppServer;

public class ListProductActivityTest extends AppTest {

    /** The shop's first category, "روغن ها", from its home's category row. */
    private ListProductActivity openOils() {
        MainActivity shop = MainActivityTest.openSection(R.id.ll_6);
        shop.categoryList.getChildAt(0).findViewById(R.id.relytev_item_categori).performClick();
        // A RecyclerView has no children until it is laid out, so without shown the titles list
        // would come back empty.
        return shown(follow(ListProductActivity.class));
    }

    private static ListProductActivity shown(ListProductActivity list) {
        waitUntil(() -> list.loadingView.getVisibility() == View.GONE);
        layout(list);
        return list;
    }

    /**
     * Only children attached by the last layout are read, so a long list yields only its laid-out
     * rows.
     */
    private static List<String> titles(ListProductActivity list) {
        RecyclerView grid = list.findViewById(R.id.recShopListProduct);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.txtTitleProduct)).getText().toString());
        }
        return titles;
    }

    @Test
    public void aCategoryListsItsProductsBestSellingFirstWithItsSubCategories() {
        ListProductActivity oils = openOils();
        Map<String, String> request = server.lastRequest("api-host.example/api/get-list-by-category");
        // The category's id and the default "sale" order are taken from the last request the
        // server recorded for the category endpoint.
        assertEquals("11", request.get("cat_id"));
        assertEquals("sale", request.get("order"));
        assertEquals(List.of("روغن سیاه دانه", "روغن کنجد", "روغن زیتون", "روغن بادام شیرین", "روغن گل سرخ"), titles(oils));
        assertEquals(View.VISIBLE, oils.subCatCard.getVisibility());
        assertTrue(texts(oils.categoryList).containsAll(List.of("روغن های خوراکی", "روغن های ماساژ")));

        // Child 0 of the category row is the first subcategory; tapping it opens another list
        // screen for that subcategory.
        oils.categoryList.getChildAt(0).findViewById(R.id.llCatItem).performClick();
        ListProductActivity sub = shown(follow(ListProductActivity.class));
        // Either of the two subcategories' product pairs is accepted, since the test does not fix
        // which subcategory comes first in the row.
        assertTrue(List.of(List.of("روغن سیاه دانه", "روغن کنجد"), List.of("روغن بادام شیرین", "روغن گل سرخ")).contains(titles(sub)));
    }

    @Test
    public void theSortChoiceReloadsTheListInThatOrder() {
        ListProductActivity oils = openOils();
        oils.onSortList(null);
        MaterialDialog sort = (MaterialDialog) dialog();
        // The dialog's decor view is measured and laid out by hand at 1000 wide and up to 1800
        // high, so its recycler has children and getChildAt(4), the fifth option, can be clicked.
        sort.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.AT_MOST));
        sort.getWindow().getDecorView().layout(0, 0, 1000, 1800);
        sort.getRecyclerView().getChildAt(4).performClick();
        // The test first waits for the recorded order to change, then for all five products to be
        // back, so it cannot read the list in its old order.
        waitUntil(() -> "less_price".equals(server.lastRequest("api-host.example/api/get-list-by-category").get("order")));
        waitUntil(() -> oils.products.size() == 5);
        layout(oils);
        assertEquals(List.of("روغن بادام شیرین", "روغن گل سرخ", "روغن سیاه دانه", "روغن کنجد", "روغن زیتون"), titles(oils));
    }

    @Test
    public void aHomeRowsWholeListShowsItsFirstPageWithoutSorting() {
        MainActivity shop = MainActivityTest.openSection(R.id.ll_6);
        shop.findViewById(R.id.txtMoreListNewProduct).performClick();
        ListProductActivity newest = shown(follow(ListProductActivity.class));
        assertEquals("new", server.lastRequest("api-host.example/api/get-more-products").get("order"));
        // The newest row's full list shows a first page of 6 products and hides the sort icon,
        // with no sort choice applied.
        assertEquals(6, newest.products.size());
        assertEquals("روغن گل سرخ", titles(newest).get(0));
        assertEquals(View.GONE, newest.findViewById(R.id.img_sort).getVisibility());
    }

    @Test
    public void theTreatedPatientsTileListsItsPostsWithoutPricesOrBasket() {
        NewDashboardActivity dashboard = start(NewDashboardActivity.class);
        dashboard.findViewById(R.id.ll_13).performClick();
        ListProductActivity posts = shown(follow(ListProductActivity.class));
        assertEquals(List.of("درمان میگرن با تدابیر سنتی", "بهبود دیابت نوع دو"), titles(posts));
        RecyclerView grid = posts.findViewById(R.id.recShopListProduct);
        // Post items hide both the price and the add button, and the screen hides its sort icon.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.txtPrice).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.imgAddListProduct).getVisibility());
        assertEquals(View.GONE, posts.findViewById(R.id.img_sort).getVisibility());
    }

    @Test
    public void aProductAddedFromTheGridIsInTheBasketWhichOpens() {
        AppServer.User user = signIn("09121234567", "سارا");
        ListProductActivity oils = openOils();
        RecyclerView grid = oils.findViewById(R.id.recShopListProduct);
        grid.getChildAt(0).findViewById(R.id.imgAddListProduct).performClick();
        // Adding from the grid starts the basket screen and finishes the list.
        waitUntil(() -> started() != null);
        assertEquals(BasketActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(oils.isFinishing());
        Map<String, String> add = server.lastRequest("api-host.example/api/modify-cart");
        assertEquals("0", add.get("part"));
        // The first grid child in best-selling order is product 1003, sent with part "0".
        assertEquals("1003", add.get("product_id"));
        // The cart is read back from the server with the user's token to confirm one stored item.
        Map<String, Object> basket = server.call("healthapp.example/api/get-cart-products", Map.of("token", user.token));
        assertEquals(1, ((List<?>) basket.get("card_list")).size());
    }

    @Test
    public void withoutAConnectionOrAServerTheListSaysSo() {
        MainActivity shop = MainActivityTest.openSection(R.id.ll_6);
        // With the server stopped, the list's request fails and shows the network failure toast.
        server.stop();
        shop.findViewById(R.id.txtMoreListNewProduct).performClick();
        ListProductActivity list = follow(ListProductActivity.class);
        waitUntil(() -> ShadowToast.showedToast(list.getString(R.string.network_connection_fail)));

        // After offline() the same click leads to NoConnection, and the new list screen finishes
        // itself.
        offline();
        shop.findViewById(R.id.txtMoreListNewProduct).performClick();
        ListProductActivity offline = follow(ListProductActivity.class);
        follow(NoConnection.class);
        assertTrue(offline.isFinishing());
    }
}
