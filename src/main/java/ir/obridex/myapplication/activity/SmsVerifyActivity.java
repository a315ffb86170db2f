/*
 * Verification-code screen, shown fullscreen with no title and the keyboard raised on the code
 * field. With a connection, tapping the button compares the typed code with verify_code from
 * AppPreferences. A match calls submitCode, a mismatch shows a toast. Without a connection it
 * opens NoConnection and finishes. submitCode posts the stored user_phone and shows a
 * LoadingDialog that is handed to both the response and error listeners.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.KeyboardUtils;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;

public class SmsVerifyActivity extends DownloadActivity {

    /**
     * The field whose text is compared against the stored verify_code.
     */
    EditText codeEdit;

    private void submitCode() {
        // The request carries the stored phone number, not the typed code; the code was already
        // checked before this point.
        String phone = AppPreferences.getInstance(getApplicationContext()).getString("user_phone");
        final LoadingDialog progressHelper = new LoadingDialog(this);
        progressHelper.show();
        SmsVerifyRequest request = new SmsVerifyRequest(this, Request.Method.POST, "https://backend.example/api/validate-code"
                , new SmsVerifyResponseListener(this, progressHelper),
                new SmsVerifyErrorListener(this, progressHelper), phone);
        // The timeout doubles on each retry: 10 s, then 20, 40 and 80 s, for up to four attempts.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to be called before setContentView, so this order
        // must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sms_verify_activity);
        //get views objects
        codeEdit = findViewById(R.id.edtCode);

        // The soft input starts hidden, and then the keyboard is raised for the code field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        KeyboardUtils.showKeyboard(this, codeEdit);
    }

    public void onGoToDashboard(View view) {
        String verifyCode = AppPreferences.getInstance(getApplicationContext()).getString("verify_code");

        if (NetworkUtil.isConnected(getApplicationContext())) {
            // This is an exact string comparison with no trimming. For example, "1234 " with a
            // trailing space does not match "1234".
            if (codeEdit.getText().toString().equals(verifyCode))
                submitCode();
            else
                MyApplication.getInstance().showToast(this, "کد تایید نامعتبر است ");
        } else {
            // Without a connection no comparison is made; the user goes to NoConnection and this
            // screen closes.
            startActivity(new Intent(getApplicationContext(), NoConnection.class));
            finish();
        }


    }
}
