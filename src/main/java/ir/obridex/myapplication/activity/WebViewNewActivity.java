package ir.obridex.myapplication.activity;

/**
 * The same in-app browser, opened from banners, menus and service links.
 */
public class WebViewNewActivity extends WebViewActivity {
}
