/*
 * Entry screen for reservations. GoToReservation opens ReservationActivity and finishes this
 * screen when MyApplication reports a logged-in user. Otherwise it shows the login dialog and
 * stays open.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.MyApplication;

public class SplashReservationActivity extends DownloadActivity {
    public void GoToReservation(View view) {
        if (MyApplication.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, ReservationActivity.class));
            // Only the logged-in path finishes this screen, so after the login dialog the user
            // stays here and can tap again.
            finish();
        } else {
            MyApplication.getInstance().showLoginDialog(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_reservation);
    }
}
