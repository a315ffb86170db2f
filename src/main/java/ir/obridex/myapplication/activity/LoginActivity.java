/*
 * Asks for a mobile number and checks it with the server. The button handler onGotoSmsVerify first
 * checks connectivity, then queues a Volley POST built by LoginRequest. Its response and error
 * listeners receive this activity and the loading dialog shown before sending. Without a
 * connection, it opens NoConnection and closes this screen.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.KeyboardUtils;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;

public class LoginActivity extends DownloadActivity {

    EditText phoneInput;

    private void ensureConnectionAndCheck() {
        if (NetworkUtil.isConnected(getApplicationContext())) {
            checkMobileNumber();
        } else {
            startActivity(new Intent(getApplicationContext(), NoConnection.class));
            finish();
        }
    }

    private void checkMobileNumber() {
        LoadingDialog progress = new LoadingDialog(this);
        progress.show();

        Request<String> request = new LoginRequest(this, Request.Method.POST, "https://api-host.example/api/check-mobile-no", new LoginResponseListener(this, progress), new LoginErrorListener(this, progress));
        // The first timeout is 10 s, with up to 3 retries; a multiplier of 1.0 doubles the timeout
        // on each retry.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; 1 is Window.FEATURE_NO_TITLE.
        // Together with the fullscreen flag, this hides the title and status bars.
        this.requestWindowFeature(1);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.login_activity);
        phoneInput = findViewById(R.id.edtName);
        // The keyboard starts hidden by window mode, and then KeyboardUtils is asked to show it
        // for the phone field.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        KeyboardUtils.showKeyboard(this, phoneInput);
    }

    public void onGotoSmsVerify(View view) {
        ensureConnectionAndCheck();
    }
}
