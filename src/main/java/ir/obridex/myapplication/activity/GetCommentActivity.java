/*
 * Lists the comments for one item and lets the user post a new comment or a reply. onCreate reads
 * the "part" and "id" intent extras, which every request sends as part and product_id, then calls
 * loadComments, whose reply goes to GetCommentCallback. showAddCommentDialog opens a dialog whose
 * send button runs SubmitCommentCallback, and it keeps the dialog's rating bar and text fields in
 * fields so that callback can read them. Posting has two paths: addComment sends to add-comment
 * and uses CommentSubmitListener, while submitComment sends to add-replay-comment, also sends
 * parentId as c_id, and uses AddCommentListener.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import app.adapter.CommentAdapter;
import app.ui.style.ViewStyler;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.GetCommentModel;

public class GetCommentActivity extends DownloadActivity {
    CommentAdapter commentAdapter;
    RecyclerView recyclerView;
    /**
     * Filled from the "part" extra and passed to loadComments as an argument.
     */
    String part;
    /**
     * Filled from the "id" extra and sent as product_id by all three requests.
     */
    private String productId;
    RatingBar ratingBar;
    EditText titleEdit, contentEdit;
    /**
     * Sent as c_id only by submitComment. It starts as null and nothing in this class assigns it.
     */
    String parentId = null;
    TextView emptyText;

    public void onAddComment(View view) {
        showAddCommentDialog(false);
    }

    public void onCloseActivity(View view) {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the month-events layout. Its floating button is made visible here so it can open
        // the add-comment dialog.
        setContentView(R.layout.activity_get_event_month);
        findViewById(R.id.floatingActionButton4).setVisibility(View.VISIBLE);
        part = getIntent().getStringExtra("part");
        productId = getIntent().getStringExtra("id");
        final TextView txtTitlePage = findViewById(R.id.txtTitlePage);
        emptyText = findViewById(R.id.txt_empty);
        txtTitlePage.setText("نظرات");

        recyclerView = this.findViewById(R.id.rv_events_month);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        loadComments(part);
        ViewStyler.apply(this);

    }

    /**
     * Uses the same token choice as the other requests, with "guest" sent when no token is stored.
     * The reply goes to AddCommentListener, which also receives the LoadingDialog.
     */
    public void submitComment(String part, String title, String content, String rate) {
        String token = "";
        if (AppPreferences.getInstance(this.getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else {
            token = AppPreferences.getInstance(this.getApplicationContext()).getString("token");
        }
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ANRequest.PostRequestBuilder anRequest = AndroidNetworking.post("https://shop.example/api/add-replay-comment");
        anRequest.addHeaders("Content-Type", token);
        anRequest.addBodyParameter("token", token);
        anRequest.addBodyParameter("part", part);
        anRequest.addBodyParameter("product_id", productId);
        anRequest.addBodyParameter("title", title);
        anRequest.addBodyParameter("content", content);
        anRequest.addBodyParameter("rate", rate);
        anRequest.addBodyParameter("c_id", parentId);
        anRequest.setPriority(Priority.HIGH);
        anRequest.build().getAsObject(GetCommentModel.class, new AddCommentListener(this, loadingDialog));
    }

    public void loadComments(String part) {
        String token = "";
        if (AppPreferences.getInstance(this.getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else {
            token = AppPreferences.getInstance(this.getApplicationContext()).getString("token");
        }
        // The LoadingDialog is shown before the request is built and is handed to
        // GetCommentCallback so the reply can close it.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ANRequest.PostRequestBuilder anRequest = AndroidNetworking.post("https://shop.example/api/get-comments");
        anRequest.addHeaders("Content-Type", token);
        anRequest.addBodyParameter("token", token);
        anRequest.addBodyParameter("part", part);
        anRequest.addBodyParameter("product_id", productId);
        anRequest.setPriority(Priority.HIGH);
        anRequest.build().getAsObject(GetCommentModel.class, new GetCommentCallback(this, loadingDialog));
    }

    public void addComment(String part, String title, String content, String rate) {
        String token = "";
        if (AppPreferences.getInstance(this.getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else {
            token = AppPreferences.getInstance(this.getApplicationContext()).getString("token");
        }
        // ProgressDialog.show already displays the dialog. The dialog it returns is passed to
        // CommentSubmitListener, which dismisses it on both success and error.
        ProgressDialog progressbar = ProgressDialog.show(this, "در حال دریافت اطلاعات", "لطفا صبر کنید...", true);
        progressbar.show();
        ANRequest.PostRequestBuilder anRequest = AndroidNetworking.post("https://shop.example/api/add-comment");
        anRequest.addHeaders("Content-Type", token);
        anRequest.addBodyParameter("token", token);
        anRequest.addBodyParameter("part", part);
        anRequest.addBodyParameter("product_id", productId);
        anRequest.addBodyParameter("title", title);
        anRequest.addBodyParameter("content", content);
        anRequest.addBodyParameter("rate", rate);
        anRequest.setPriority(Priority.HIGH);
        anRequest.build().getAsObject(GetCommentModel.class, new CommentSubmitListener(this, progressbar));
    }

    /**
     * isEdit is only passed through to SubmitCommentCallback. The three view fields are reassigned
     * each time the dialog opens, so they always point at the latest dialog's views.
     */
    final void showAddCommentDialog(final boolean isEdit) {
        MaterialDialog comment = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_add_comment, false)
                .typeface(MyApplication.font, MyApplication.font)
                .positiveText("ارسال")
                .onPositive(new SubmitCommentCallback(this, isEdit))
                .show();
        // These lookups run after show(), against the dialog's custom view, which is inflated by
        // then.
        ratingBar = (RatingBar) comment.findViewById(R.id.ratingBar);
        titleEdit = (EditText) comment.findViewById(R.id.edtTitleComment);
        contentEdit = (EditText) comment.findViewById(R.id.edtContentComment);

    }
}
