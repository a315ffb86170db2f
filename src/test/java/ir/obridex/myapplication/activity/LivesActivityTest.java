/*
 * Opens the lives screen from the dashboard tile ll_11. It checks that sessions are requested with
 * the guest token, that each row shows a title and then a time, and that tapping a row starts an
 * ACTION_VIEW intent for that session's link. With the server stopped, the same path shows the
 * network failure toast.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class LivesActivityTest extends AppTest {

    private static LivesActivity openLives() {
        start(NewDashboardActivity.class).findViewById(R.id.ll_11).performClick();
        return follow(LivesActivity.class);
    }

    @Test
    public void theLivesTileListsTheSessionsAndATapOpensOnesLink() {
        LivesActivity lives = openLives();
        RecyclerView list = lives.findViewById(R.id.rv_lives);
        // The list can only be laid out once the loaded sessions have set its adapter.
        waitUntil(() -> list.getAdapter() != null);
        // The raw ints are read as measure specs with UNSPECIFIED mode, so the rows take their
        // natural size within a 1080 by 1920 layout.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        assertEquals("guest", server.lastRequest("api-host.example/api/get-lives").get("token"));
        // The first four texts are two rows of a title followed by a time.
        assertEquals(List.of("پرسش و پاسخ تغذیه در بارداری", "پنجشنبه ساعت ۲۰", "مزاج شناسی برای همه", "شنبه ساعت ۱۸"), texts(list).subList(0, 4));
        // Child 1 is the second session, so its link is the one the started intent must carry.
        list.getChildAt(1).performClick();
        Intent view = shadowOf(lives).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://live.example/room/2", view.getDataString());
    }

    @Test
    public void anUnreachableServerIsToldOf() {
        server.stop();
        openLives();
        waitUntil(() -> ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.network_connection_fail)));
    }
}
