/*
 * Sends a treatment request made of name, phone, subject and message. The send button's listener
 * gets this activity and calls sendTreatment with the subject and message. sendTreatment posts
 * every field plus a token with Fast Android Networking. The reply is parsed into a DateModel and
 * handed, with the loading dialog, to SendTreatmentResponseListener, which shows the outcome and
 * hides the dialog.
 */
package ir.obridex.myapplication.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.androidnetworking.common.Priority;
import com.androidnetworking.common.ANRequest;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.DateModel;

public class ActivitySendTreatment extends DownloadActivity {

    /**
     * Subject and message are package-private so the click listener can read them. Name and phone
     * are private and read only inside sendTreatment.
     */
    EditText messageInput;
    EditText subjectInput;
    private Button sendButton;
    private EditText nameInput;
    private EditText phoneInput;

    public void onCloseActivity(View v) {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_treatment);
        bindViews();

        sendButton.setOnClickListener(new SendTreatmentClickListener(this));
    }

    private void bindViews() {
        subjectInput = findViewById(R.id.edt_subject);
        messageInput = findViewById(R.id.edt_text_message);
        sendButton = findViewById(R.id.btn_send_message);
        nameInput = findViewById(R.id.edt_name);
        phoneInput = findViewById(R.id.edt_phone);
    }

    /*region Network Calls*/

    public void sendTreatment(final String subject, String msg) {
        // An empty stored token is replaced by "guest", so unsigned users can still send. The else
        // branch reads the same stored value again.
        String token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        if (token.equals(""))
            token = "guest";
        else
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        // The dialog is shown before the request is built. It is passed to the response listener,
        // which hides it on both success and error.
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        final ANRequest.PostRequestBuilder request = com.androidnetworking.AndroidNetworking.post("https://healthapp.example/api/send-treatment");
        request.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        request.addBodyParameter("token", token);
        // Name and phone are read from the fields when the request is built. Subject and message
        // come in as arguments.
        request.addBodyParameter("person_name", nameInput.getText().toString());
        request.addBodyParameter("person_phone", phoneInput.getText().toString());
        request.addBodyParameter("title", subject);
        request.addBodyParameter("description", msg);
        request.setPriority(Priority.LOW);
        // getAsObject parses the response body into a DateModel before the listener sees it.
        request.build().getAsObject(DateModel.class, new SendTreatmentResponseListener(this, loadingDialog));
    }
    /*endregion */

}
