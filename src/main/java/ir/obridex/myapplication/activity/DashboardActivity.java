/*
 * Home screen: six cards open the app's sections, a banner slider is prepared, and the server
 * configuration is requested once on creation. onCreate wires the cards, registers
 * SliderImageLoader with the slider library and then queues the config request, whose reply goes
 * to ConfigResponseListener. The back button asks for confirmation instead of leaving directly.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.service.SliderImageLoader;

import ss.com.bannerslider.Slider;

public class DashboardActivity extends DownloadActivity implements View.OnClickListener {

    Slider bannerSlider;

    /**
     * Unlike the other screens' requests, this one carries no token. It uses the shared Volley
     * queue with a 10000 ms first timeout and up to 3 retries.
     */
    private void loadConfig() {
        Request<String> request = new DashboardRequest(
                this, Request.Method.POST,
                "https://app.example/api/get-config",
                new ConfigResponseListener(this),
                new ConfigErrorListener(this)
        );
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * All six cards share this activity as their listener, so onClick tells them apart by view id.
     */
    private void setupCards() {
        CardView toNewsCV = findViewById(R.id.card_read),
                mediaCV = findViewById(R.id.card_reservation),
                marketCV = findViewById(R.id.card_shop),
                darmanCV = findViewById(R.id.card_media),
                dateCV = findViewById(R.id.card_date),
                libraryCV = findViewById(R.id.card_lib);
        toNewsCV.setOnClickListener(this);
        mediaCV.setOnClickListener(this);
        marketCV.setOnClickListener(this);
        darmanCV.setOnClickListener(this);
        dateCV.setOnClickListener(this);
        libraryCV.setOnClickListener(this);
    }

    /**
     * Back does not close the screen by itself. The dialog cannot be dismissed by tapping outside
     * or pressing back, and only the positive button runs DashboardExitCallback.
     */
    @Override
    public void onBackPressed() {
        new MaterialDialog.Builder(this)
                .title("خروج")
                .titleGravity(GravityEnum.START)
                .content("آیا قصد خروج از نرم افزار را دارید؟")
                .positiveText("بله")
                .negativeText("خیر")
                .onPositive(new DashboardExitCallback(this))
                .typeface(MyApplication.font, MyApplication.font)
                .cancelable(false).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Three cards start their own activities. The shop, media and library cards all open
        // MainActivity and differ only in the part extra; for example, card_media opens
        // MainActivity with part set to learning.
        switch (v.getId()) {
            case R.id.card_read:
                intent = new Intent(this, MainNewsActivity.class);
                startActivity(intent);
                break;
            case R.id.card_reservation:
                intent = new Intent(this, MatchsActivity.class);
                startActivity(intent);
                break;
            case R.id.card_shop:
                openPart("shop");
                break;
            case R.id.card_media:
                openPart("learning");
                break;
            case R.id.card_date:
                intent = new Intent(this, NewDashboardActivity.class);
                startActivity(intent);
                break;
            case R.id.card_lib:
                openPart("library");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        setupCards();
        bannerSlider = findViewById(R.id.banner_slider2);
        // The image loader is registered before loadConfig queues the request, so it is in place
        // before any reply can arrive.
        Slider.init(new SliderImageLoader(this));
        loadConfig();
    }

    /**
     * Adds the section name as the string extra part. The dashboard stays on the back stack
     * because it does not finish.
     */
    private void openPart(String part) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("part", part);
        startActivity(intent);
    }
}
