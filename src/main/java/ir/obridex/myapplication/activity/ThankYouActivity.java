/*
 * Shows the result of a payment, either by forwarding to a payment url or by reading the result
 * Uri the screen was opened with. When the launching intent carries a "url" extra, the home button
 * is hidden, a progress bar is shown and OpenUrlRunnable is posted with that url after three
 * seconds. Otherwise the launch Uri is matched against fixed success and fail addresses to pick
 * the status text, the description and a looping Lottie animation. Back must be pressed twice
 * within a second to return to the dashboard.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

import ir.obridex.myapplication.R;

public  class  ThankYouActivity extends AppCompatActivity {

    private TextView txt_status;
    private TextView txt_desc ;
    private LottieAnimationView animationView ;
    private Button btnGoHome;
    private ProgressBar pb;
    /**
     * Time in milliseconds of the last back press that only showed the hint; 0 means there has
     * been none yet, so the first press always shows the hint.
     */
    private long back_pressed = 0;

    private void initViews() {
        pb=(ProgressBar) findViewById(R.id.pbLoadPay);
        txt_status = findViewById(R.id.tv_status);
        txt_desc = findViewById(R.id.tv_description);
        animationView = findViewById(R.id.original);
        btnGoHome = findViewById(R.id.btn_Go_home);
        btnGoHome.setOnClickListener(new HomeNavigationClickListener(this));
    }
    @Override
    public void onBackPressed() {
        // A second press within 1000 ms of the first goes home: presses at 5000 and 5800 give 6000
        // > 5800, while a press at 6200 shows the hint again and restarts the window.
        // super.onBackPressed is never called, so back alone does not close this screen.
        if (back_pressed + 1000 > System.currentTimeMillis()) {
            Intent i = new Intent(getApplicationContext(), NewDashboardActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("EXIT", true);
            startActivity(i);
        } else {
            Toast.makeText(getBaseContext(), "\u0628\u0631\u0627\u06cc \u0628\u0627\u0632\u06af\u0634\u062a \u062f\u0648\u0628\u0627\u0631 \u0636\u0631\u0628\u0647 \u0628\u0632\u0646\u06cc\u062f!", Toast.LENGTH_SHORT).show();
            back_pressed = System.currentTimeMillis();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        initViews();

        try {
            if (getIntent().getStringExtra("url") == null && getIntent().getStringExtra("url").equals("")) {
                Uri data = getIntent().getData();
                try {

                    // String.valueOf turns a null Uri into "null", which matches neither address,
                    // so the texts and animation keep their layout defaults.
                    String check_response = String.valueOf(data);
                    if (check_response.equals("clinicapp://Success/")) {
                        txt_status.setText("\u0645\u062a\u0634\u06a9\u0631\u06cc\u0645");
                        txt_desc.setText("\u062e\u0631\u06cc\u062f \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f. \\n \u0627\u0632 \u062e\u0631\u06cc\u062f \u0634\u0645\u0627 \u0645\u062a\u0634\u06a9\u0631\u06cc\u0645.");
                        animationView.setAnimation("delivery_three.json");
                        animationView.loop(true);
                        animationView.playAnimation();
                    } else if (check_response.equals("clinicapp://Fail/")) {
                        txt_status.setText("\u0646\u0627\u0645\u0648\u0641\u0642");
                        txt_desc.setText("\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f \u0634\u0645\u0627 \u0644\u063a\u0648 \u06af\u0631\u062f\u06cc\u062f. \\n \u062e\u0631\u06cc\u062f \u062e\u0648\u062f \u0631\u0627 \u0645\u062c\u062f\u062f \u0627\u0646\u062c\u0627\u0645 \u062f\u0647\u06cc\u062f.");
                        animationView.setAnimation("pay_fail.json");
                        animationView.loop(true);
                        animationView.playAnimation();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                String url=getIntent().getStringExtra("url");
                btnGoHome.setVisibility(View.GONE);
                pb.setVisibility(View.VISIBLE);
                // The Handler is created on the main thread in onCreate, so the runnable is run
                // there after 3000 ms.
                new Handler().postDelayed(new OpenUrlRunnable(this, url), 3000);
            }

        } catch (Exception e) {
            // Reached when reading the launch intent throws, which includes the case where the
            // "url" extra is missing; the launch Uri is then matched against the same two
            // addresses as in the first branch.
            String _response_success = String.valueOf(getIntent().getData());
            if (_response_success.equals("clinicapp://Success/")) {
                txt_status.setText("\u0645\u062a\u0634\u06a9\u0631\u06cc\u0645");
                txt_desc.setText("\u062e\u0631\u06cc\u062f \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f. \n \u0627\u0632 \u062e\u0631\u06cc\u062f \u0634\u0645\u0627 \u0645\u062a\u0634\u06a9\u0631\u06cc\u0645.");
                animationView.setAnimation("delivery_three.json");
                animationView.loop(true);
                animationView.playAnimation();
            } else if (_response_success.equals("clinicapp://Fail/")) {
                txt_status.setText("\u0646\u0627\u0645\u0648\u0641\u0642");
                txt_desc.setText("\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u062e\u0631\u06cc\u062f \u0634\u0645\u0627 \u0644\u063a\u0648 \u06af\u0631\u062f\u06cc\u062f. \n \u062e\u0631\u06cc\u062f \u062e\u0648\u062f \u0631\u0627 \u0645\u062c\u062f\u062f \u0627\u0646\u062c\u0627\u0645 \u062f\u0647\u06cc\u062f.");
                animationView.setAnimation("pay_fail.json");
                animationView.loop(true);
                animationView.playAnimation();
            }
        }
    }


}
