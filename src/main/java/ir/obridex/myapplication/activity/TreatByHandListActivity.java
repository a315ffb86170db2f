/*
 * Lists the user's treat-by-hand requests. On creation it sets up a vertical list and posts the
 * token to the list endpoint, with TreatByHandListCallback receiving the parsed model and the
 * loading dialog. payTreatByHand posts the token and formId to the pay endpoint, with
 * PayFactorCallback2 receiving a PayFactorModel and a ProgressDialog, and addTreadByHand opens
 * FindByHandActivity. Both requests replace an empty stored token with "guest".
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import app.adapter.TreatByHandAdapter;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.PayFactorModel;
import ir.obridex.myapplication.model.TreatByHandListModel;

public class TreatByHandListActivity extends DownloadActivity {
    RecyclerView recyclerView;
    TreatByHandAdapter adapter;
    private TextView titleText;
    /**
     * Sent as "form_id" by payTreatByHand; it is not assigned in this class, so until other code
     * sets it the request sends "0".
     */
    int formId;

    public void addTreadByHand(View view) {
        startActivity(new Intent(this,FindByHandActivity.class));
    }
    public void loadTreatByHandList(){
        String token = "";
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else {
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        }
        final LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();
        final String _url="https://clinic.example/api/treat-by-hand-list";
        ANRequest.PostRequestBuilder GETLESSONLIST = AndroidNetworking.post(_url);
        // The token goes into both the "Content-Type" header and the "token" body field; the reply
        // is parsed into TreatByHandListModel asynchronously, so this method returns while the
        // dialog is still showing.
        GETLESSONLIST.addHeaders("Content-Type", token);
        GETLESSONLIST.addBodyParameter("token", token);
        GETLESSONLIST.setPriority(Priority.HIGH);
        GETLESSONLIST.build().getAsObject(TreatByHandListModel.class, new TreatByHandListCallback(this, progressDialog));

    }
    public void onCloseActivity(View view) {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treat_by_hand_list);
        titleText=(TextView)findViewById(R.id.txtTitlePage);
        recyclerView = findViewById(R.id.rv_hand_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        loadTreatByHandList();
    }
    public void payTreatByHand(){
        String token = "";
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else {
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        }
        // ProgressDialog.show builds and shows an indeterminate dialog with a fixed title and
        // message in one call.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "در حال دریافت اطلاعات", "لطفا صبر کنید...", true);
        progressDialog.show();
        final String _url="https://clinic.example/api/pay-treat-by-hand";
        ANRequest.PostRequestBuilder GETLESSONLIST = AndroidNetworking.post(_url);
        GETLESSONLIST.addHeaders("Content-Type", token);
        GETLESSONLIST.addBodyParameter("token", token);
        GETLESSONLIST.addBodyParameter("form_id",String.valueOf(formId));
        GETLESSONLIST.setPriority(Priority.HIGH);
        GETLESSONLIST.build().getAsObject(PayFactorModel.class, new PayFactorCallback2(this, progressDialog));
    }
}
