/*
 * Robolectric tests for the competitions screen, which two dashboard tiles open: ll_7 lists
 * running competitions for a signed-in user, and ll_12 lists ended ones with their answers.
 * openCompetitions is static and so can be used from other tests in the package. It waits for the
 * list's adapter and lays the list out at a fixed width so that its rows exist as children. The
 * tests then click rows and check the dialog, toast or intent that each click produces.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MatchsActivityTest extends AppTest {

    /** From this dashboard tile to the competitions it lists, laid out as the screen shows them. */
    static RecyclerView openCompetitions(int tile) {
        start(NewDashboardActivity.class).findViewById(tile).performClick();
        MatchsActivity matches = follow(MatchsActivity.class);
        RecyclerView list = matches.findViewById(R.id.rv_match);
        // The adapter appears once the list is filled; before that there are no rows to read.
        waitUntil(() -> list.getAdapter() != null);
        // The width is exactly 1000 and the height at most 3000, so the RecyclerView lays out as
        // many rows as fit, here both competitions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        // Laying out at the measured height makes the list as tall as its rows need.
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void listsTheRunningCompetitionsAndACardStartsTheQuiz() {
        // Sign-in comes first because ll_7 is a gated entry that asks a guest to log in, as the
        // dashboard test shows.
        signIn("09121234567", "مریم");
        RecyclerView list = openCompetitions(R.id.ll_7);
        assertEquals(2, list.getAdapter().getItemCount());
        // The competition began five days before now. The expected date is derived the same way, 5
        // × 86,400,000 ms back and formatted as yyyy/MM/dd, so it matches on any day the test
        // runs.
        String started = new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis() - 5 * 86_400_000L));
        assertEquals(List.of("مسابقه گیاهان دارویی", "تاریخ شروع: " + started, "پاسخ ها"), texts(list.getChildAt(0)));

        // Tapping the card opens a choice dialog rather than the quiz; only that dialog's positive
        // button starts the quiz.
        list.getChildAt(0).performClick();
        MaterialDialog choice = (MaterialDialog) dialog();
        assertEquals("شروع مسابقه", choice.getActionButton(DialogAction.POSITIVE).getText().toString());
        choice.getActionButton(DialogAction.POSITIVE).performClick();
        Intent quiz = started();
        assertEquals(QuestionsActivity.class.getName(), quiz.getComponent().getClassName());
        // The id 11 and the awards text belong to the tapped competition and are passed on as
        // extras.
        assertEquals(11, quiz.getIntExtra("MatchID", 0));
        assertEquals("سه جایزه نقدی", quiz.getStringExtra("awards"));
    }

    @Test
    public void theWinnersTileListsEndedCompetitionsWithTheirPublishedAnswers() {
        // There is no sign-in here, because the winners tile opens for a guest.
        RecyclerView list = openCompetitions(R.id.ll_12);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("مسابقه شناخت مزاج", texts(list.getChildAt(0)).get(0));

        // The second ended competition has no published answers, so its answers link shows a toast
        // and starts nothing. The first has a post, so its link opens the web view on that post's
        // detail page.
        list.getChildAt(1).findViewById(R.id.tvAnswerMatch).performClick();
        assertEquals("پاسخ های این مسابقه هنوز بازگذاری نشده است.", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        list.getChildAt(0).findViewById(R.id.tvAnswerMatch).performClick();
        Intent answers = started();
        assertEquals(WebViewNewActivity.class.getName(), answers.getComponent().getClassName());
        assertEquals("https://app-backend.example/site/blog-detail?item=45", answers.getStringExtra("url"));
    }
}
