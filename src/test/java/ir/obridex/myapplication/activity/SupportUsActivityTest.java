/*
 * Checks that the dashboard's ll_14 tile opens SupportUsActivity and that its on100Payment handler
 * starts an ACTION_VIEW intent for the donation page URL.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;

public class SupportUsActivityTest extends AppTest {

    @Test
    public void aDonationOpensItsPaymentPageInTheBrowser() {
        start(NewDashboardActivity.class).findViewById(R.id.ll_14).performClick();
        follow(SupportUsActivity.class).on100Payment(null);
        Intent payment = started();
        assertEquals(Intent.ACTION_VIEW, payment.getAction());
        assertEquals("https://donate.example/hundred", payment.getDataString());
    }
}
