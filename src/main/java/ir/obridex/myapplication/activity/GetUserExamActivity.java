/*
 * Screen listing the user's exams: onCreate sets up a vertical list and at once posts to
 * get-user-exams, whose reply goes to UserExamsCallback. Two more public calls request the license
 * list and a paper license. Each of the three request methods sends the stored login token, or
 * guest when none is stored, and hands its listener the dialog it opened.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import app.adapter.ExamAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.GetLicenseListModel;
import ir.obridex.myapplication.model.GetUserExamsModel;
import ir.obridex.myapplication.model.PayFactorModel;

import java.util.ArrayList;

public class GetUserExamActivity extends DownloadActivity {
    private TextView titleView;
    RecyclerView examsList;
    ExamAdapter adapter;
    ArrayList<String> selectedItems = new ArrayList<>();
    /**
     * Package-visible ids that requestPaperLicense reads when it builds the body; nothing in this
     * class sets them, so they must be filled before that call.
     */
    String licenseId, learningId;

    public void requestPaperLicense() {
        String token;
        // An empty stored token falls back to the literal guest; the same choice is repeated in
        // each request method below.
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals(""))
            token = "guest";
        else
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        LoadingDialog loader = new LoadingDialog(GetUserExamActivity.this);
        loader.show();
        ANRequest.PostRequestBuilder api = AndroidNetworking.post("https://app.example/api/request-paper-license");
        api.addHeaders("Content-Type", token);
        api.addBodyParameter("token", token);
        api.addBodyParameter("license_id", licenseId);
        api.addBodyParameter("learning_id", learningId);
        api.setPriority(Priority.HIGH);
        // getAsObject parses the reply into PayFactorModel and calls PaperLicenseListener, which
        // receives the loader shown above.
        api.build().getAsObject(PayFactorModel.class, new PaperLicenseListener(GetUserExamActivity.this, loader));
    }

    public void onCloseActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_user_exams);
        titleView = findViewById(R.id.txtTitlePage);
        examsList = findViewById(R.id.rv_user_exams);
        // The list gets a vertical linear layout here; no adapter is attached in onCreate.
        examsList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        loadUserExams();
    }

    /**
     * Sends only the token; the reply is parsed into GetUserExamsModel and given to
     * UserExamsCallback along with the loader.
     */
    public void loadUserExams() {
        String token;
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals(""))
            token = "guest";
        else
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        LoadingDialog loader = new LoadingDialog(GetUserExamActivity.this);
        loader.show();
        ANRequest.PostRequestBuilder api = AndroidNetworking.post("https://app.example/api/get-user-exams");
        api.addHeaders("Content-Type", token);
        api.addBodyParameter("token", token);
        api.setPriority(Priority.HIGH);
        api.build().getAsObject(GetUserExamsModel.class, new UserExamsCallback(GetUserExamActivity.this, loader));
    }

    public void loadLicenseList() {
        String token;
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals(""))
            token = "guest";
        else
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");

        // Unlike the other two requests, this one shows an indeterminate platform ProgressDialog,
        // which LicenseListListener receives in place of a LoadingDialog.
        ProgressDialog progressDialog = ProgressDialog.show(GetUserExamActivity.this, "در حال دریافت اطلاعات", "لطفا صبر کنید...", true);
        progressDialog.show();
        ANRequest.PostRequestBuilder api = AndroidNetworking.post("https://app.example/api/get-license-list");
        api.addHeaders("Content-Type", token);
        api.addBodyParameter("token", token);
        api.setPriority(Priority.HIGH);
        api.build().getAsObject(GetLicenseListModel.class, new LicenseListListener(GetUserExamActivity.this, progressDialog));
    }
}
