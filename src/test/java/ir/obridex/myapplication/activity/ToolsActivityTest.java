/*
 * Opens the tools screen from the dashboard's ll_8 tile without signing in and checks that it
 * lists ten tools. It then taps the Beck depression test row and checks that WebViewNewActivity's
 * WebView was asked to load that tool's page, read through the shadow's last loaded URL.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;

public class ToolsActivityTest extends AppTest {

    @Test
    public void aWebToolOpensItsPageInTheAppsBrowser() {
        start(NewDashboardActivity.class).findViewById(R.id.ll_8).performClick();
        RecyclerView tools = follow(ToolsActivity.class).findViewById(R.id.rv_tools);
        assertEquals(10, tools.getAdapter().getItemCount());
        row(tools, "تست افسردگی بک").performClick();
        WebViewNewActivity page = follow(WebViewNewActivity.class);
        assertEquals("https://kitset.ir/tests/beck-depression-test-online", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
