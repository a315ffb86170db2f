/*
 * Tests the winners screen reached from a competition card. openWinners taps the card and picks
 * the dialog's negative button, which leads to WinnersActivity. An ended competition from the
 * ll_12 list shows four winners, the first three with gold, silver and bronze medals. A running
 * one from the ll_7 list gives a toast and no adapter.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class WinnersActivityTest extends AppTest {

    /** A competition's card in the list, then its winners button. */
    private static WinnersActivity openWinners(RecyclerView competitions, int row) {
        competitions.getChildAt(row).performClick();
        ((MaterialDialog) dialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        return follow(WinnersActivity.class);
    }

    private static int medal(View row) {
        ImageView medal = row.findViewById(R.id.img_medal);
        // Gives 0 when the row has no medal drawable, otherwise the resource id the drawable was
        // created from, so it can be compared with R.drawable ids.
        return medal.getDrawable() == null ? 0 : shadowOf(medal.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void anEndedCompetitionShowsItsWinnersInOrderWithMedals() {
        WinnersActivity winners = openWinners(MatchsActivityTest.openCompetitions(R.id.ll_12), 0);
        RecyclerView list = winners.findViewById(R.id.rv_match);
        waitUntil(() -> list.getAdapter() != null);
        // The list is laid out by hand because a RecyclerView creates no child rows without a
        // layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        // Competition 9 is the id the app sent in its request for the first card's winners.
        assertEquals("9", server.lastRequest("health-app.example/api/get-winners").get("competition_id"));
        assertEquals(4, list.getAdapter().getItemCount());
        // The winner's mobile number is shown masked, with only the first four and last four
        // digits visible.
        assertEquals(List.of("زهرا احمدی", "0912***0001"), texts(list.getChildAt(0)));
        assertEquals(R.drawable.gold, medal(list.getChildAt(0)));
        assertEquals(R.drawable.silver, medal(list.getChildAt(1)));
        assertEquals(R.drawable.bronz, medal(list.getChildAt(2)));
        // The fourth winner gets no medal.
        assertEquals(0, medal(list.getChildAt(3)));
    }

    @Test
    public void aRunningCompetitionHasNoWinnersYet() {
        signIn("09121234567", "مریم");
        WinnersActivity winners = openWinners(MatchsActivityTest.openCompetitions(R.id.ll_7), 0);
        waitUntil(() -> "برندگان پس از پایان مسابقه اعلام می شوند".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((RecyclerView) winners.findViewById(R.id.rv_match)).getAdapter());
    }
}
