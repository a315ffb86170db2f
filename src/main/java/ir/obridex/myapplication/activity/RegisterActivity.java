/*
 * Registration screen that collects a name and sends a registration POST through Volley.
 * onGoToDashboard checks the name and connectivity, then register builds a RegisterStringRequest
 * carrying the saved phone number, with response and error listeners that both get the loading
 * dialog. Without a connection the user is sent to NoConnection and this screen is finished.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.KeyboardUtils;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;

public class RegisterActivity extends DownloadActivity {

    EditText nameEdit, introductionEdit;
    private Button nextButton;

    private void initViews() {
        nameEdit = findViewById(R.id.edtName);
        introductionEdit = findViewById(R.id.edtCodeIntroduction);
        nextButton = findViewById(R.id.btnGoNext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws; the
        // fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.register_activity);
        initViews();


        // The window's soft input starts hidden, and then KeyboardUtils is asked to show the
        // keyboard for the name field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        KeyboardUtils.showKeyboard(this, nameEdit);

    }

    public void onGoToDashboard(View view) {
        // Only emptiness is checked, so a name made of spaces passes; an empty name shows a toast
        // and nothing is sent.
        if (!nameEdit.getText().toString().isEmpty()) {
            if (NetworkUtil.isConnected(getApplicationContext()))
                register();
            else {
                Intent intent = new Intent(getApplicationContext(), NoConnection.class);
                startActivity(intent);
                finish();
            }

        } else
            MyApplication.getInstance().showToast(this, "نام و نام خانوادگی الزامیست");


    }

    private void register() {

        // The phone number saved under user_phone is handed to RegisterStringRequest along with
        // both listeners.
        String userMobile = AppPreferences.getInstance(this).getString("user_phone");

        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        String baseUrl = "https://clinic-api.example/api/register";
        RegisterStringRequest postRequest = new RegisterStringRequest(this, Request.Method.POST, baseUrl,
                new RegisterResponseListener(this, loadingDialog),
                new RegisterErrorListener(this, loadingDialog), userMobile

        );

        int socketTimeout = 10000;
        // Volley's DefaultRetryPolicy: 10 s timeout, up to 3 retries, backoff multiplier 1, so
        // each retry doubles the timeout: 10 s, 20 s, 40 s, then 80 s.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 3, 1);
        postRequest.setRetryPolicy(policy);

        MyApplication.getInstance().addToRequestQueue(postRequest);
    }


}
