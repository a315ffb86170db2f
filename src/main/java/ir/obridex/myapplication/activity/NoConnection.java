/*
 * Shows the no-connection screen, whose retry button is handled by RetryClickListener.
 * checkConnection exposes NetworkUtil's current result through a public method.
 */
package ir.obridex.myapplication.activity;

import android.os.Bundle;

import app.ui.style.ViewStyler;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.NetworkUtil;

public class NoConnection extends DownloadActivity {

    /**
     * Asks NetworkUtil on every call, so the answer is never cached.
     */
    public Boolean checkConnection(){
        return NetworkUtil.isConnected(getApplicationContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_connection);

        findViewById(R.id.btn_retry_nodata).setOnClickListener(new RetryClickListener(this));
        ViewStyler.apply(this);
    }
}
