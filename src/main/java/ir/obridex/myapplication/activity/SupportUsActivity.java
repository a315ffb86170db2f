/*
 * Donation screen. Each of the three payment buttons passes a fixed link to openPaymentLink, which
 * opens it with an ACTION_VIEW intent. A close button finishes the activity.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.DownloadActivity;

public class SupportUsActivity extends DownloadActivity {
    /**
     * باز کردن لینک پرداخت در مرورگر
     *
     * @param url آدرس لینک پرداخت
     */
    private void openPaymentLink(String url) {
        // ACTION_VIEW with an https URI lets the system pick an app that can show the page.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // If the target activity is already in the task, CLEAR_TOP closes the activities above it
        // instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setData(Uri.parse(url));
        // startActivity throws ActivityNotFoundException if no installed app can handle the URI.
        startActivity(intent);
    }


    public void on100Payment(View view) {
        String url = "https://donate.example/hundred";
        openPaymentLink(url);
    }


    public void on1MilonPayment(View view) {
        String url = "https://donate.example/million";
        openPaymentLink(url);
    }


    public void onCloseActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_us);
    }

    public void onTenPayment(View view) {
        String url = "https://donate.example/ten";
        openPaymentLink(url);
    }
}
