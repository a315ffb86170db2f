/*
 * Booking hub screen that applies ViewStyler after inflating its layout and offers three routes: a
 * chat list screen, a phone-time booking screen, and a message to an expert that first shows a
 * confirmation dialog whose positive button is handled by ReservationFormDialogCallback.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.MyApplication;

import app.ui.style.ViewStyler;

public class ReservationActivity extends DownloadActivity {

    public void onChatReservation(View view) {
        Intent intent = new Intent(this, TreatByHandListActivity.class);
        startActivity(intent);
    }

    public void onCloseActivity(View view) {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation);
        // Runs after setContentView so the inflated views exist when the styling is applied.
        ViewStyler.apply(this);


    }

    public void onPhoneReservation(View view) {
        Intent intent = new Intent(this, ReservationTimeActivity.class);
        startActivity(intent);
    }

    public void onSendTicket(View view) {
        // Title and body both use MyApplication.font; only the positive button gets a callback,
        // the negative button has none attached.
        new MaterialDialog.Builder(this)
                .title("توجه")
                .titleGravity(GravityEnum.START)
                .content("توجه داشته باشید قبل از ارسال پیام به کارشناس برای شناخت و تشخیص دقیق تر نیاز به تکمیل فرم تشخیص می باشد ")
                .positiveText("آزمون")
                .negativeText("بعدا")
                .onPositive(new ReservationFormDialogCallback(this))
                .typeface(MyApplication.font, MyApplication.font)
                .show();
    }
}
