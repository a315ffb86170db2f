/*
 * Runs the course intro screen under Robolectric against the test server. openIntro takes a
 * signed-in user from the dashboard's ll_26 tile to the course page and on to the intro. loaded
 * waits for the content, and lessons picks a level tab and lays out the lesson list so its rows
 * exist as children. The first test checks each level's rows and that a tap by a user who has not
 * bought only shows a toast. The second buys through the bank link, confirms payment on the
 * server, and checks which levels a paid student may open.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.LearningEndpoints;

public class TabibShowIntroActivityTest extends AppTest {

    /** Signed in, from the dashboard's course tile to the course page and its intro link. */
    private TabibShowIntroActivity openIntro() {
        signIn("09121234567", "مریم");
        start(NewDashboardActivity.class).findViewById(R.id.ll_26).performClick();
        TabibProductsActivity course = follow(TabibProductsActivity.class);
        course.findViewById(R.id.textView34).performClick();
        return loaded(follow(TabibShowIntroActivity.class));
    }

    private static TabibShowIntroActivity loaded(TabibShowIntroActivity intro) {
        // Tests read the lists only after llContent is VISIBLE, which this helper takes as the
        // sign that the intro data has arrived.
        waitUntil(() -> intro.findViewById(R.id.llContent).getVisibility() == View.VISIBLE);
        return intro;
    }

    /** The rows of the lesson list, laid out as the screen shows them. */
    private static RecyclerView lessons(TabibShowIntroActivity intro, int level) {
        ((TabLayout) intro.findViewById(R.id.tab)).getTabAt(level).select();
        RecyclerView list = intro.findViewById(R.id.rec_lesson);
        // A RecyclerView adds no child rows until it is measured and laid out. A width of exactly
        // 1000 and a height of up to 3000 leaves room for these few rows, so getChildAt(i) finds
        // row i.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void showsTheLessonsOfEachLevelAndSendsOneWhoHasNotBoughtToBuy() {
        TabibShowIntroActivity intro = openIntro();
        RecyclerView beginner = lessons(intro, 0);
        assertEquals(2, beginner.getAdapter().getItemCount());
        List<String> first = texts(beginner.getChildAt(0));
        // The row's texts in order are the title, the pass status and the level label.
        assertEquals(List.of("آشنایی با طب سنتی", "وضعیت: پاس نشده", "مقدماتی"), first);
        beginner.getChildAt(0).performClick();
        assertEquals("برای مشاهده دوره ابتدا دوره را خریداری کنید.", ShadowToast.getTextOfLatestToast());
        // The click must start nothing; it only shows the toast.
        assertNull(started());

        RecyclerView advanced = lessons(intro, 2);
        assertEquals(1, advanced.getAdapter().getItemCount());
        assertEquals("گیاهان دارویی", texts(advanced.getChildAt(0)).get(0));
    }

    @Test
    public void buyingHereOpensTheBankAndAPaidStudentOpensTheLessonsOfTheLevelReached() {
        TabibShowIntroActivity intro = openIntro();
        intro.findViewById(R.id.btn_buy).performClick();
        waitUntil(() -> started() != null);
        Intent bank = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        LearningEndpoints.Order order = server.learning().orders.get(0);
        assertEquals(bank.getDataString(), order.url);
        // The order is created unpaid and with no licenseId; only the server-side confirmation
        // below changes that.
        assertEquals(1_500_000, order.price);
        assertNull(order.licenseId);
        assertFalse(order.paid);

        server.confirmCoursePayment(order.url);
        // A fresh intro screen is started so the paid state comes from a new load, not from the
        // first screen.
        TabibShowIntroActivity paid = loaded(start(TabibShowIntroActivity.class));
        lessons(paid, 0).getChildAt(1).performClick();
        Intent lesson = started();
        assertEquals(DetailProductsActivity.class.getName(), lesson.getComponent().getClassName());
        // Every extra is passed as a string, including the boolean "true".
        assertEquals("2", lesson.getStringExtra("LessonID"));
        assertEquals("163", lesson.getStringExtra("productID"));
        assertEquals("true", lesson.getStringExtra("isTabib"));

        // The second level's tab refuses with a toast, since this student has not passed the first
        // level.
        lessons(paid, 1).getChildAt(0).performClick();
        assertEquals("شما مجاز به مشاهده این سطح نیستید ابتدا سطح قبلی خود را پاس کنید", ShadowToast.getTextOfLatestToast());
    }
}
