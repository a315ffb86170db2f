/*
 * Runs the credit top-up screen. onCreate binds the views and sets the pay button's listener. Half
 * a second later it runs CreditDisplayRunnable through a Handler. Preset buttons fill the amount
 * field with fixed values. requestCredit posts to the add-credit endpoint through the app's shared
 * Volley queue. AddCreditRequest and the response and error listeners each receive this activity
 * to work with its state.
 */
package ir.obridex.myapplication.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.ui.style.ViewStyler;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.MyApplication;

public class ActivityIncrementCredit extends DownloadActivity {

    TextView creditText;
    private ImageView expandImage;
    private TextView infoText;
    EditText paymentValueInput;
    private Button payButton;
    ProgressBar spinner;
    MaterialDialog progressDialog;


    public void onCloseActivity(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_increment_credit);

        spinner = findViewById(R.id.spin_kit);
        Handler mHandler = new Handler();
        creditText = findViewById(R.id.txtCredit);
        expandImage = findViewById(R.id.imgExpand);
        infoText = findViewById(R.id.textView9);
        paymentValueInput = findViewById(R.id.edtValuePayment);
        payButton = findViewById(R.id.btnPay);
        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread, so the runnable runs on the UI thread after 500 ms.
        mHandler.postDelayed(new CreditDisplayRunnable(this), 500);
        payButton.setOnClickListener(new AddCreditClickListener(this));

        ViewStyler.apply(this);
    }

    /**
     * Takes a View, the signature a layout onClick attribute needs. Each preset overwrites any
     * typed amount with its fixed string, here 10000.
     */
    public void onValueTen(View v) {
        paymentValueInput.setText("10000");
    }

    public void onValueThirty(View v) {
        paymentValueInput.setText("30000");
    }

    public void onValueTwenty(View v) {
        paymentValueInput.setText("20000");
    }

    final void requestCredit() {
        Request<String> stringRequest = new AddCreditRequest(this, Request.Method.POST, "https://healthapp.example/api/add-credit",
                new AddCreditResponseListener(this), new AddCreditErrorListener(this));
        // Volley grows the timeout by itself times the multiplier on each retry, so 1.0 doubles
        // it: 10 s, then 20, 40 and 80 s across the three retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

}
