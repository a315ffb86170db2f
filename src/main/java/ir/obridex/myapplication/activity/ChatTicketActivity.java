/*
 * Chat screen for one support ticket. It reads the TicketID and title extras, shows the title, and
 * loads the ticket's messages with a form POST whose parsed ChatModel goes to ChatDetailCallback.
 * Messages are sent as multipart uploads, either text only or with an image. The image is picked
 * in onActivityResult, which stores its Uri in imageUri and shows a preview on the pick button.
 * Both send paths show a blocking dialog and hand it to their callback.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapter.ChatAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.ChatModel;

import java.io.File;
import java.io.FileNotFoundException;

public class ChatTicketActivity extends DownloadActivity {
    private String ticketId;
    RecyclerView messageList;
    FloatingActionButton pickImageButton;
    EditText messageInput;
    private FloatingActionButton sendButton;
    /**
     * Set only in onActivityResult. sendMessageWithImage sends nothing while this is null.
     */
    Uri imageUri;
    private Bitmap image;
    ChatAdapter adapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode is checked. Any RESULT_OK result is read as a picked image, with its Uri
        // taken from data.
        if (resultCode == RESULT_OK) {
            try {
                // imageUri is assigned before decoding, so it keeps the new Uri even when decoding
                // then fails.
                imageUri = data.getData();
                image = MyApplication.decodePickedImage(this, imageUri);
                pickImageButton.setImageBitmap(image);
            } catch (FileNotFoundException exception) {
                exception.printStackTrace();
                MyApplication.getInstance().showToast(this, "مشکلی پیش امده دوباره تلاش کنید");
            }
        } else {
            MyApplication.getInstance().showToast(this, "تصویری انتخاب نشده است");
        }
    }

    public void onCloseActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_tiket);
        ticketId = getIntent().getStringExtra("TicketID");
        String title = getIntent().getStringExtra("title");

        TextView txtTitlePage = findViewById(R.id.txtTitlePage);
        txtTitlePage.setText(title);

        initViews();

        loadTicketDetail();

        pickImageButton.setOnClickListener(new PickImageClickListener(this));
        sendButton.setOnClickListener(new SendClickListener(this));

    }

    private void initViews() {

        messageList = findViewById(R.id.rv_list_chat);
        messageList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        pickImageButton = findViewById(R.id.img_get_pic);
        sendButton = findViewById(R.id.fab_send_message);
        messageInput = findViewById(R.id.edt_text);

    }

    public void loadTicketDetail() {
        // An empty stored token is sent as "guest", the same rule every request in this class
        // follows.
        String token = AppPreferences.getInstance(this.getApplicationContext()).getString("token").equals("") ? "guest" : AppPreferences.getInstance(this.getApplicationContext()).getString("token");
        // The dialog is shown before the request and passed, with this activity, to
        // ChatDetailCallback.
        LoadingDialog loader = new LoadingDialog(this);
        loader.show();

        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://backend.example/api/ticket-detail");
        request.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        request.addBodyParameter("token", token);
        request.addBodyParameter("ticket_id", ticketId);
        request.setPriority(Priority.LOW);
        request.build().getAsObject(ChatModel.class, new ChatDetailCallback(this, loader));

    }

    public void sendMessage(String message) {

        String token = AppPreferences.getInstance(this.getApplicationContext()).getString("token").equals("") ? "guest" : AppPreferences.getInstance(this.getApplicationContext()).getString("token");
        LoadingDialog loader = new LoadingDialog(this);
        loader.show();

        // Text-only message: the token, ticket id and message go as multipart fields.
        ANRequest.MultiPartBuilder request = AndroidNetworking.upload("https://backend.example/api/new-message");
        request.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        request.addMultipartParameter("token", token);
        request.addMultipartParameter("ticket_id", ticketId);
        request.addMultipartParameter("message", message);

        // Both send paths use this tag, and AndroidNetworking can cancel requests by tag.
        request.setTag("uploadTest");
        request.setPriority(Priority.HIGH);
        ANRequest uploadAnalyticsRequest = request.build();

        uploadAnalyticsRequest.setUploadProgressListener(new ChatTicketUploadProgressListener(this));
        uploadAnalyticsRequest.getAsString(new ChatTicketSendCallback(this, loader));

    }

    public void sendMessageWithImage(String message) {
        String token = AppPreferences.getInstance(this.getApplicationContext()).getString("token").equals("") ? "guest" : AppPreferences.getInstance(this.getApplicationContext()).getString("token");

        // Each early return below dismisses this dialog. On the upload path it is handed to
        // UploadCallback instead.
        final ProgressDialog dialog = ProgressDialog.show(this, "در حال ارسال پیام", "لطفا صبر کنید...", true);
        dialog.show();

        // With no picked image nothing is sent, not even the typed text; the user only sees a
        // toast.
        if (imageUri != null) {
            String imgPath = null;
            try {
                // Resolving the Uri to a file path can throw or yield null. Either way the dialog
                // closes and an error toast is shown.
                imgPath = MyApplication.getRealPathFromUri(getApplicationContext(), imageUri);
                Log.e("TAG", imgPath);
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                MyApplication.getInstance().showToast(this, "مشکلی پیش امده دوباره تلاش کنید");
                return;
            }
            if (imgPath == null) {
                dialog.dismiss();
                MyApplication.getInstance().showToast(this, "مشکلی پیش امده دوباره تلاش کنید");
                return;
            }
            ANRequest.MultiPartBuilder request = AndroidNetworking.upload("https://backend.example/api/new-message");
            request.addHeaders("Content-Type", "application/x-www-form-urlencoded");
            // The file at the resolved path is attached as the "image" part, next to the same
            // three text fields as sendMessage.
            request.addMultipartFile("image", new File(imgPath));
            request.addMultipartParameter("token", token);
            request.addMultipartParameter("ticket_id", ticketId);
            request.addMultipartParameter("message", message);

            request.setTag("uploadTest");
            request.setPriority(Priority.HIGH);
            ANRequest uploadAnalyticsRequest = request.build();

            uploadAnalyticsRequest.setUploadProgressListener(new ChatTicketUploadProgressListener(this));
            uploadAnalyticsRequest.getAsString(new UploadCallback(this, dialog));

        } else {
            dialog.dismiss();
            MyApplication.getInstance().showToast(this, "تصویری انتخاب نشده است");
        }

    }
}
