/*
 * Runs SplashActivity with the "first" preference already set to "1", then checks the get-config
 * request and the four outcomes that can follow it: the dashboard, a blocking dialog, a
 * forced-update dialog, or the no-connection screen and its retry. Each test starts the splash
 * itself and waits on dialog() or a started activity, because config handling finishes after start
 * returns.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.core.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class SplashActivityTest extends AppTest {

    @Before
    public void notFirstStart() {
        // Written before each test, so every splash here starts with the preference already
        // holding "1".
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putString("first", "1");
    }

    @Test
    public void laterStartSendsTheDeviceToTheConfigAndOpensTheDashboard() {
        start(SplashActivity.class);
        waitUntil(() -> server.lastRequest("backend.example/api/get-config") != null);
        Map<String, String> sent = server.lastRequest("backend.example/api/get-config");
        // The config request carries the device id "device-1", the app version "3.5.5" and a
        // non-empty phone model.
        assertEquals("device-1", sent.get("android_id"));
        assertEquals("3.5.5", sent.get("app_version"));
        assertFalse(sent.get("phone_model").isEmpty());
        // Waits on the application's shadow, where the dashboard intent is recorded once config
        // handling ends.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        follow(NewDashboardActivity.class);
    }

    @Test
    public void blockedDeviceSeesNoAccessWithOnlyAnExit() {
        server.blockDevice("device-1");
        SplashActivity splash = start(SplashActivity.class);
        waitUntil(() -> dialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) dialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("عدم دسترسی"));
        // A blocked device's dialog hides its negative button, so the positive button, which
        // finishes the splash, is the only action.
        assertEquals(View.GONE, dialog.getActionButton(DialogAction.NEGATIVE).getVisibility());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void forcedUpdateOffersTheDownloadAndExit() {
        server.offerUpdate("force", "https://shop.example/app.apk");
        SplashActivity splash = start(SplashActivity.class);
        waitUntil(() -> dialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) dialog();
        // A forced update labels the negative button as exit, and the positive button opens the
        // APK URL with ACTION_VIEW.
        assertEquals("خروج", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent download = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://shop.example/app.apk", download.getDataString());
    }

    @Test
    public void withNoConnectionRetryGoesOnOnceTheConnectionIsBack() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved before it is cleared, so it can be restored later in the
        // test.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start(SplashActivity.class);
        NoConnection noConnection = follow(NoConnection.class);

        noConnection.findViewById(ir.obridex.myapplication.R.id.btn_retry_nodata).performClick();
        // Retrying while offline keeps NoConnection open and shows a toast.
        assertEquals("اتصال اینترنت برقرار نیست!", ShadowToast.getTextOfLatestToast());
        assertFalse(noConnection.isFinishing());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network restored, the same retry moves on to the dashboard.
        noConnection.findViewById(ir.obridex.myapplication.R.id.btn_retry_nodata).performClick();
        follow(NewDashboardActivity.class);
    }
}
