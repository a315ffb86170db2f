/*
 * Tests SearchProductActivity reached from the shop section, the dashboard and a shop banner,
 * reading its searchEdit, recyclerView, products and part fields directly. search sets the text
 * and calls onSearch, returning the same activity so calls can chain. titles lays the activity out
 * and collects the title of each attached row. Assertions also read the parameters of the last
 * request sent to the search endpoint, such as text, part and page.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.AppServer;

public class SearchProductActivityTest extends AppTest {

    private static SearchProductActivity search(SearchProductActivity search, String text) {
        search.searchEdit.setText(text);
        search.onSearch(null);
        return search;
    }

    private static List<String> titles(SearchProductActivity search) {
        // Only laid-out rows exist as children, so the titles come from the rows on screen and can
        // be fewer than products.size().
        layout(search);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < search.recyclerView.getChildCount(); i++) {
            titles.add(((TextView) search.recyclerView.getChildAt(i).findViewById(R.id.txtTitleProduct)).getText().toString());
        }
        return titles;
    }

    @Test
    public void theShopsSearchFindsItsProductsByTitleOrDescription() {
        MainActivity shop = MainActivityTest.openSection(R.id.ll_6);
        shop.onSearch(null);
        SearchProductActivity search = search(follow(SearchProductActivity.class), "روغن");
        waitUntil(() -> search.products.size() > 0);
        Map<String, String> request = server.lastRequest("backend.example/api/search");
        assertEquals("روغن", request.get("text"));
        assertEquals("shop", request.get("part"));
        // The search for "روغن" finds five products, and the first row is titled "روغن سیاه دانه".
        assertEquals(5, search.products.size());
        assertEquals("روغن سیاه دانه", titles(search).get(0));
        // Running the same search again waits until the list's tag reads "" and still counts 5, so
        // a repeated search does not add the results twice.
        search(search, "روغن");
        waitUntil(() -> "".equals(search.recyclerView.getTag()));
        assertEquals(5, search.products.size());
    }

    @Test
    public void theDashboardsSearchSearchesTheTabPicked() {
        NewDashboardActivity dashboard = start(NewDashboardActivity.class);
        dashboard.onSearchAll(null);
        SearchProductActivity search = follow(SearchProductActivity.class);
        TabLayout tabs = search.findViewById(R.id.tabSearch);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // The dashboard's search opens with tabs shown and part set to "news"; selecting tab 1
        // switches the search to the shop, as the request's part shows.
        assertEquals("news", search.part);
        tabs.getTabAt(1).select();
        search.searchEdit.setText("عسل");
        // The keyboard's search action runs the same search as the button.
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> search.products.size() > 0);
        assertEquals("shop", server.lastRequest("backend.example/api/search").get("part"));
        assertEquals(List.of("عسل آویشن", "عسل گون"), titles(search));
    }

    @Test
    public void aBannersSearchRunsAtOnceAndScrollingLoadsTheNextPage() {
        MainActivity shop = MainActivityTest.openSection(R.id.ll_6);
        // The banner opens a search that runs at once, with no text typed, and lists two products.
        shop.bannerImage3.performClick();
        SearchProductActivity search = follow(SearchProductActivity.class);
        waitUntil(() -> search.products.size() > 0);
        assertEquals(List.of("دمنوش بابونه", "دمنوش گل گاوزبان"), titles(search));

        search(search, "طبیعی");
        // The first page for "طبیعی" holds at least 6 products; scrolling 3000 pixels down loads
        // page "2" and brings the total to 10.
        waitUntil(() -> search.products.size() >= 6);
        layout(search);
        search.recyclerView.scrollBy(0, 3000);
        waitUntil(() -> search.products.size() == 10);
        assertEquals("2", server.lastRequest("backend.example/api/search").get("page"));
    }

    @Test
    public void anEmptyTextIsRefusedAndATextWithNoMatchGetsTheServersMessage() {
        MainActivity shop = MainActivityTest.openSection(R.id.ll_6);
        shop.onSearch(null);
        // An empty text is refused with a toast; a text with no match then gets the server's
        // message as the second toast and leaves products empty.
        SearchProductActivity search = search(follow(SearchProductActivity.class), "");
        assertEquals("ابتدا متن مورد نظر را وارد کنید", ShadowToast.getTextOfLatestToast());
        search(search, "قهوه");
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("نتیجه ای برای «قهوه» یافت نشد", ShadowToast.getTextOfLatestToast());
        assertEquals(0, search.products.size());

        // Offline, a search opens NoConnection and finishes the search screen.
        offline();
        search(search, "عسل");
        follow(NoConnection.class);
        assertTrue(search.isFinishing());
    }

    @Test
    public void aProductAddedFromTheResultsIsInTheBasketWhichOpens() {
        AppServer.User user = signIn("09121234567", "سارا");
        MainActivity shop = MainActivityTest.openSection(R.id.ll_6);
        shop.onSearch(null);
        SearchProductActivity search = search(follow(SearchProductActivity.class), "زعفران");
        waitUntil(() -> search.products.size() > 0);
        layout(search);
        // The add icon on the first result sends product_id "1008" to modify-cart and opens
        // BasketActivity.
        search.recyclerView.getChildAt(0).findViewById(R.id.imgAddListProduct).performClick();
        waitUntil(() -> started() != null);
        assertEquals(BasketActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("1008", server.lastRequest("backend.example/api/modify-cart").get("product_id"));
        // Asks the cart endpoint directly with the user's token, so the check does not depend on
        // what the basket screen shows.
        Map<String, Object> basket = server.call("healthapp.example/api/get-cart-products", Map.of("token", user.token));
        assertEquals(1, ((List<?>) basket.get("card_list")).size());
    }
}
