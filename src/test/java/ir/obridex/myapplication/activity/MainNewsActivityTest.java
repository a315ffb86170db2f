/*
 * Robolectric tests for the posts section screen reached from dashboard tiles. Each test opens the
 * screen through openNews or a tile click, then checks the rows filled from the server's home-page
 * answer and the intents its clicks start. openNews waits for the loading view to go and lays the
 * screen out before returning, so list children exist for the assertions. next reads the
 * application's queue of started activities, so each call consumes one intent and the tests read
 * them in the order the clicks fired. The last test stops the server before the tile click, so the
 * failure path runs.
 */
package ir.obridex.myapplication.activity;

import static ir.obridex.myapplication.activity.MainActivityTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MainNewsActivityTest extends AppTest {

    /** From the dashboard, once it has its config, the posts channel's tile. */
    private MainNewsActivity openNews() {
        NewDashboardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.ll_2).performClick();
        MainNewsActivity news = follow(MainNewsActivity.class);
        // The loading view being gone marks the home request as finished. Without this wait the
        // lists would still be empty and every row assertion would fail.
        waitUntil(() -> news.loadingView.getVisibility() == View.GONE);
        // RecyclerViews bind no rows until a layout pass, so without this the getChildAt and texts
        // lookups below would find nothing.
        layout(news);
        return news;
    }

    private static Intent next() {
        // The application's shadow collects intents started through any context of the app,
        // including adapter rows and dialogs. Each call removes the intent it returns, and it
        // returns null when none is waiting.
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theChannelHomeShowsItsCategoriesAndPostRows() {
        MainNewsActivity news = openNews();
        // The home request names the section in its part parameter, and the posts tile sends news.
        assertEquals("news", server.lastRequest("app-server.example/api/get-home-page").get("part"));
        assertEquals(List.of("درمان شدگان", "تغذیه", "فصل ها"), texts(news.categoryList));
        assertEquals("صبحانه سالم", titles(news.newList).get(0));
        assertEquals(List.of("بهبود دیابت نوع دو", "خواص زعفران"), titles(news.mostSeenList));
        assertEquals(List.of("خواص زعفران", "صبحانه سالم"), titles(news.specialCatList));
        // The random row is counted from its adapter rather than from laid-out children, which may
        // be fewer than the six items.
        assertEquals(6, news.randomPostList.getAdapter().getItemCount());
        // Posts are free and show no price
        assertFalse(String.join(" ", texts(news.newList)).contains("تومان"));
    }

    @Test
    public void moreOpensTheWholeRowAndACategoryItsPosts() {
        MainNewsActivity news = openNews();
        // The more link on the random row opens the list screen with order random_posts and this
        // section's part, so the list can query the same set of posts.
        news.findViewById(R.id.txtMoreListRandom_post).performClick();
        Intent more = next();
        assertEquals(ListProductActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("random_posts", more.getStringExtra("order"));
        assertEquals("news", more.getStringExtra("part"));
        // The first laid-out category is the first one the server sent; its id 3 and its title
        // travel as extras.
        news.categoryList.getChildAt(0).findViewById(R.id.relytev_item_categori).performClick();
        Intent category = next();
        assertEquals("3", category.getStringExtra("catID"));
        assertEquals("درمان شدگان", category.getStringExtra("title"));
    }

    @Test
    public void theBannersOpenTheirPages() {
        MainNewsActivity news = openNews();
        // The first banner links to a web page, so it opens the web view with a url extra. The
        // second banner links to a category in the shop part, so its intent carries shop rather
        // than news.
        news.findViewById(R.id.cardB1).performClick();
        Intent page = next();
        assertEquals(FinestWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://app.example/site/offers", page.getStringExtra("url"));
        news.banner2Image.performClick();
        Intent category = next();
        assertEquals(ListProductActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("12", category.getStringExtra("catID"));
        assertEquals("shop", category.getStringExtra("part"));
    }

    @Test
    public void aGuestIsSentToLogInFromTheHeaderAndTheOrders() {
        MainNewsActivity news = openNews();
        // For a guest, the header name starts login directly, with no dialog in between.
        news.findViewById(R.id.txt_header_menu).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        news.findViewById(R.id.my_order_list).performClick();
        // For a guest, the orders entry starts nothing at first; login follows only after the
        // dialog's positive button is pressed.
        assertNull(started());
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theDrawerCallsSupport() {
        MainNewsActivity news = openNews();
        // ACTION_DIAL only fills the dialer with the support number and needs no call permission.
        news.findViewById(R.id.nav_contact).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09000000000", dial.getDataString());
    }

    @Test
    public void aServerOutOfReachLeavesTheHomeWithAFailureMessage() {
        NewDashboardActivity dashboard = dashboard();
        // Stopping the server before the tile click makes the home request fail.
        server.stop();
        // ll_23 is the other tile that opens this activity; the dashboard test maps it to the
        // family part.
        dashboard.findViewById(R.id.ll_23).performClick();
        MainNewsActivity family = follow(MainNewsActivity.class);
        // The loading view is hidden on failure too, so the same wait comes before the toast is
        // read.
        waitUntil(() -> family.loadingView.getVisibility() == View.GONE);
        assertEquals(family.getString(R.string.network_connection_fail), ShadowToast.getTextOfLatestToast());
    }
}
