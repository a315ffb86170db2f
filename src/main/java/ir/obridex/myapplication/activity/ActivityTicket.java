/*
 * Collects a support ticket with a subject, a message and an optional picked image, and uploads it
 * as a multipart request to the new-ticket endpoint. A subject extra in the launching intent
 * pre-fills and locks the subject. PickImageClickListener starts the pick, and onActivityResult
 * stores the chosen URI and shows a preview. TicketSubmitClickListener chooses the upload:
 * submitTicket when imageUri is null, submitTicketWithImage otherwise. Both send the token,
 * subject and message.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.androidnetworking.common.Priority;
import com.androidnetworking.common.ANRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;

public class ActivityTicket extends DownloadActivity {

    EditText messageInput;
    /**
     * Stays null until a result arrives in onActivityResult. Its nullness alone decides which
     * submit method runs.
     */
    Uri imageUri;
    private Bitmap imageBitmap;
    private FloatingActionButton pickImageButton;
    private EditText subjectInput;
    private Button submitButton;

    /**
     * Resolves imageUri to a file path and attaches that file as the "image" part. The token
     * becomes "guest" when empty. Progress shows in a ProgressDialog handed to
     * TicketUploadCallback.
     */
    public void submitTicketWithImage(String msg) {
        String token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        if (token.equals(""))
            token = "guest";
        else
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        ProgressDialog progress = ProgressDialog.show(this, "در حال دریافت اطلاعات", "لطفا صبر کنید...", true);
        progress.show();
        String path = null;
        // If resolving the path throws, the exception is swallowed and path stays null, which
        // leads to the error branch below.
        if (imageUri != null) {
            try {
                path = MyApplication.getRealPathFromUri(this.getApplicationContext(), imageUri);
                Log.e("TAG", path);
            } catch (Exception ignored) {
            }
        }
        // Without a file path no request is sent. The dialog is dismissed and an error toast is
        // shown.
        if (path != null) {
            final ANRequest.MultiPartBuilder request = com.androidnetworking.AndroidNetworking.upload("https://healthapp.example/api/new-ticket");
            request.addHeaders("Content-Type", "application/x-www-form-urlencoded");
            request.addMultipartFile("image", new File(path));
            request.addMultipartParameter("token", token);
            request.addMultipartParameter("subject", subjectInput.getText().toString());
            request.addMultipartParameter("message", msg);
            // Both submit methods use the same tag, "uploadTest", so a cancel by that tag would
            // hit either upload.
            request.setTag("uploadTest");
            request.setPriority(Priority.HIGH);
            final ANRequest anRequest = request.build();
            anRequest.setUploadProgressListener(new TicketUploadProgressListener(this));
            anRequest.getAsString(new TicketUploadCallback(this, progress));
        } else {
            progress.dismiss();
            MyApplication.getInstance().showToast(this, "مشکلی پیش امده دوباره تلاش کنید");
        }
    }

    /**
     * Sends the same multipart fields as submitTicketWithImage, minus the file. It shows a
     * LoadingDialog that is handed to TicketUploadListener instead of a ProgressDialog.
     */
    public void submitTicket(final String msg) {
        String token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        if (token.equals(""))
            token = "guest";
        else
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        final ANRequest.MultiPartBuilder request = com.androidnetworking.AndroidNetworking.upload("https://healthapp.example/api/new-ticket");
        request.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        request.addMultipartParameter("token", token);
        request.addMultipartParameter("subject", subjectInput.getText().toString());
        request.addMultipartParameter("message", msg);
        request.setTag("uploadTest");
        request.setPriority(Priority.HIGH);
        final ANRequest anRequest = request.build();
        anRequest.setUploadProgressListener(new TicketUploadProgressListener(this));
        anRequest.getAsString(new TicketUploadListener(this, loadingDialog));
    }

    /**
     * Every RESULT_OK result is treated as an image pick, whatever its requestCode. Any other
     * result code shows a "no image chosen" toast and leaves an earlier pick in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            try {
                // imageUri is set before decoding. If decodePickedImage throws
                // FileNotFoundException, the URI stays set and a later submit still takes the
                // image path.
                imageUri = data.getData();
                imageBitmap = MyApplication.decodePickedImage(this, imageUri);
                // The decoded bitmap replaces the pick button's icon as a preview.
                pickImageButton.setImageBitmap(imageBitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                MyApplication.getInstance().showToast(this, "مشکلی پیش امده دوباره تلاش کنید");
            }

        } else {
            MyApplication.getInstance().showToast(this, "تصویری انتخاب نشده است");
        }
    }

    public void onCloseActivity(View v) {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiket);
        bindViews();

        // When the extra is present, the subject is filled in and the field is disabled so the
        // user can't change it.
        if (getIntent().getStringExtra("subject") != null) {
            subjectInput.setText("" + getIntent().getStringExtra("subject"));
            subjectInput.setEnabled(false);
        }


        submitButton.setOnClickListener(new TicketSubmitClickListener(this));

        pickImageButton.setOnClickListener(new PickImageClickListener(this));

    }

    private void bindViews() {
        subjectInput = findViewById(R.id.edt_subject);
        messageInput = findViewById(R.id.edt_text_message);
        submitButton = findViewById(R.id.btn_send_message);
        pickImageButton = findViewById(R.id.fabGetPic);
    }

}
