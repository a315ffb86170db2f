package ir.obridex.myapplication.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.DownloadActivity;

/**
 * In-app browser for the "url" extra. Links open inside the page, back walks its history and the
 * loader is hidden once the page has loaded.
 */
public class WebViewActivity extends DownloadActivity {

    View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        loadingView = findViewById(R.id.loadingView);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setOnKeyListener(new WebViewBackKeyListener(this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                runOnUiThread(new WebViewHideProgressTask(WebViewActivity.this));
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
