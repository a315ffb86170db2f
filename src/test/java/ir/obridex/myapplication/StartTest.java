package ir.obridex.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ir.obridex.myapplication.activity.IntroActivity;
import ir.obridex.myapplication.activity.NewDashboardActivity;
import ir.obridex.myapplication.activity.SplashActivity;
import ir.obridex.myapplication.core.AppPreferences;

import org.junit.Test;

/**
 * The start, as Android runs it from a fresh install: the application is created, the launcher activity starts,
 * and each screen it opens is printed and saved to target/screens/ (README: the start command).
 */
public class StartTest extends AppTest {

    @Test
    public void firstStartShowsTheIntroAndItsDoneButtonOpensTheDashboard() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        show("1-splash", splash.getWindow().getDecorView());

        IntroActivity intro = follow(IntroActivity.class);
        show("2-intro", intro.getWindow().getDecorView());
        assertTrue(texts(intro.getWindow().getDecorView()).contains("فروشگاه محصولات ارگانیک"));

        intro.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        assertEquals("1", AppPreferences.getInstance(intro).getString("first"));
        NewDashboardActivity dashboard = follow(NewDashboardActivity.class);
        waitUntil(() -> server.lastRequest("clinic.example/api/get-config") != null);
        waitUntil(() -> !dashboard.isFinishing());
        show("3-dashboard", dashboard.getWindow().getDecorView());
    }
}
