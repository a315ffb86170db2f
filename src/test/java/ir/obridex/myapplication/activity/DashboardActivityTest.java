/*
 * Checks the legacy dashboard as a guest and its back-press exit. Its slider loads three slides
 * from the config, which is requested with the guest token, and each of its six cards launches its
 * section. The cards, screens and part extras are parallel arrays read at the same index. Shop,
 * learning and library all open MainActivity and are told apart only by the part extra. Cards with
 * no part must send no extra at all. The back press is tried twice: declining keeps the screen,
 * confirming finishes it.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;

/** The legacy six-card home, which the consultation booking opens when the server sends no payment link. */
public class DashboardActivityTest extends AppTest {

    @Test
    public void legacyHomeShowsTheSlidesAndItsCardsOpenTheSections() {
        DashboardActivity dashboard = start(DashboardActivity.class);
        // The slider view holds its ViewPager as its first child, and the pager's adapter is set
        // only once the config answer arrives, hence the wait.
        ViewPager slides = (ViewPager) ((ViewGroup) dashboard.findViewById(R.id.banner_slider2)).getChildAt(0);
        waitUntil(() -> slides.getAdapter() != null);
        assertEquals(3, slides.getAdapter().getCount());
        // No one is signed in, so the config request carries the guest token.
        assertEquals("guest", server.lastRequest("app.example/api/get-config").get("token"));

        int[] cards = {R.id.card_read, R.id.card_reservation, R.id.card_shop, R.id.card_media, R.id.card_date, R.id.card_lib};
        Class<?>[] screens = {MainNewsActivity.class, MatchsActivity.class, MainActivity.class, MainActivity.class,
                NewDashboardActivity.class, MainActivity.class};
        String[] parts = {null, null, "shop", "learning", null, "library"};
        for (int i = 0; i < cards.length; i++) {
            dashboard.findViewById(cards[i]).performClick();
            // getNextStartedActivity takes launches in order, so each card's intent is read right
            // after its own click.
            Intent intent = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // A null expectation here means the intent carries no part extra.
            assertEquals(parts[i], intent.getStringExtra("part"));
        }
    }

    @Test
    public void backAsksBeforeLeaving() {
        DashboardActivity dashboard = start(DashboardActivity.class);
        dashboard.onBackPressed();
        MaterialDialog question = (MaterialDialog) dialog();
        // The negative button dismisses the question and the dashboard stays; the second back
        // press raises a fresh dialog whose positive button finishes it.
        question.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(dashboard.isFinishing());
    }
}
