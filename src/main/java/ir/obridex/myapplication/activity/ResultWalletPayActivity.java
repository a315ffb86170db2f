/*
 * Fixed result screen: onCreate fills set texts and loops a Lottie animation from a bundled asset,
 * and the home button is wired to ResultExitClickListener. Back needs two presses within one
 * second to go to the dashboard.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

import ir.obridex.myapplication.R;

public class ResultWalletPayActivity extends AppCompatActivity {


    private TextView statusText;
    private TextView descriptionText;
    private LottieAnimationView animationView;
    private Button homeButton;
    private ProgressBar progressBar;
    /**
     * Time of the last back press in milliseconds; starting at 0 puts the first press in the toast
     * branch every time.
     */
    private long lastBackTime = 0;

    private void initViews() {
        progressBar = findViewById(R.id.pbLoadPay);
        statusText = findViewById(R.id.tv_status);
        descriptionText = findViewById(R.id.tv_description);
        animationView = findViewById(R.id.original);
        homeButton = findViewById(R.id.btn_Go_home);
        homeButton.setOnClickListener(new ResultExitClickListener(this));
    }


    @Override
    public void onBackPressed() {
        // Example: a press at 5000 ms shows the toast and stores 5000; a press at 5600 ms finds
        // 6000 > 5600 and navigates, while one at 6200 ms would toast again.
        if (lastBackTime + 1000 > System.currentTimeMillis()) {

            Intent intent = new Intent(getApplicationContext(), NewDashboardActivity.class);
            // CLEAR_TOP drops activities above an existing dashboard instance, and EXIT is added
            // as an extra for it; super is not called, so this screen is not finished here.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("EXIT", true);
            startActivity(intent);


        } else {
            Toast.makeText(getBaseContext(), "برای بازگشت دوبار ضربه بزنید!", Toast.LENGTH_SHORT).show();

            lastBackTime = System.currentTimeMillis();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_thank_you);
        initViews();
        statusText.setText("متشکریم");
        descriptionText.setText("خرید شما با موفقیت ثبت شد. \n از خرید شما متشکریم.");
        // Loads the named animation asset bundled with the app; loop(true) repeats it while the
        // screen is shown.
        animationView.setAnimation("delivery_three.json");
        animationView.loop(true);
        animationView.playAnimation();


    }
}
