/*
 * Tests the category screen opened from a shop section's drawer. Once loaded, it lists the
 * section's top categories from the server, and tapping one opens the product list with the
 * category id, title and section passed as extras. Being offline sends the user to NoConnection;
 * with the server stopped the screen instead shows a failure toast and hides its loading view.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class CatActivityTest extends AppTest {

    /** Its drawer's categories. */
    private static CatActivity openCategories(MainActivity shop) {
        // A tap on the drawer's category entry opens CatActivity from the section.
        shop.findViewById(R.id.nav_category).performClick();
        return follow(CatActivity.class);
    }

    @Test
    public void theTopCategoriesOfTheSectionOpenTheirProducts() {
        CatActivity categories = openCategories(MainActivityTest.openSection(R.id.ll_6));
        // Loading ends when the reply is bound, and layout then creates rows so the list texts and
        // children can be read.
        waitUntil(() -> categories.loadingView.getVisibility() == View.GONE);
        layout(categories);
        // The section the categories belong to travels to the server as the part parameter.
        assertEquals("shop", server.lastRequest("backend.example/api/get-category").get("part"));
        assertEquals(List.of("روغن ها", "عسل و شیره", "ادویه و دمنوش"), texts(categories.recyclerView));

        categories.recyclerView.getChildAt(1).findViewById(R.id.llCatItem).performClick();
        Intent list = follow(ListProductActivity.class).getIntent();
        // The second row tapped, so its id and title, 12 for the second category, are passed on to
        // the product list.
        assertEquals("12", list.getStringExtra("catID"));
        assertEquals("عسل و شیره", list.getStringExtra("title"));
        assertEquals("shop", list.getStringExtra("part"));
    }

    @Test
    public void withoutAConnectionTheNoConnectionScreenOpens() {
        MainActivity shop = MainActivityTest.openSection(R.id.ll_6);
        // Offline is set after the section opened but before the categories screen starts, so only
        // that screen sees the lost connection.
        offline();
        CatActivity categories = openCategories(shop);
        follow(NoConnection.class);
        assertTrue(categories.isFinishing());
    }

    @Test
    public void aServerOutOfReachShowsTheFailureMessage() {
        MainActivity shop = MainActivityTest.openSection(R.id.ll_6);
        // The server is stopped while the device stays online, which takes the failure path
        // instead of the NoConnection screen.
        server.stop();
        CatActivity categories = openCategories(shop);
        waitUntil(() -> ShadowToast.showedToast(categories.getString(R.string.network_connection_fail)));
        // The loading view is hidden after a failure too, so the screen does not keep spinning.
        assertEquals(View.GONE, categories.loadingView.getVisibility());
    }
}
