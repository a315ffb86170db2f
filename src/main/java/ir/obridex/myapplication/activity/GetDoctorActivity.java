/*
 * Shows doctors from the get-doctors endpoint in a vertical list on activity_get_doctor. onCreate
 * sets up the list, attaches CrashOnLongClickListener to the page title, schedules the layout
 * animation, starts loadDoctors and applies ViewStyler. loadDoctors uses the stored token, or
 * "guest" when that token is empty. It shows a LoadingDialog and hands it to
 * GetDoctorResponseListener along with the parsed GetDoctorModel. The static items list is emptied
 * in onDestroy.
 */
package ir.obridex.myapplication.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import app.adapter.DoctorAdapter;
import app.ui.style.ViewStyler;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.CPropItem;
import ir.obridex.myapplication.model.GetDoctorModel;

import java.util.ArrayList;
import java.util.List;

public class GetDoctorActivity extends DownloadActivity {

    RecyclerView recyclerView;
    /**
     * Static, so it is shared across instances and survives until onDestroy clears it.
     */
    public static List<CPropItem> items = new ArrayList<>();
    DoctorAdapter adapter;

    public void onCloseActivity(View view) {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_doctor);
        final TextView txtTitlePage = findViewById(R.id.txtTitlePage);
        // The title's long-press listener is the only one set here. It gets this activity as its
        // argument.
        txtTitlePage.setOnLongClickListener(new CrashOnLongClickListener(this));
        recyclerView = this.findViewById(R.id.rv_doctors);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        // Scheduled before the data arrives, so the animation plays on the next layout pass of the
        // list.
        recyclerView.scheduleLayoutAnimation();
        loadDoctors();
        ViewStyler.apply(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        items.clear();
    }

    public void loadDoctors() {
        String token = "";
        if (AppPreferences.getInstance(this.getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else {
            token = AppPreferences.getInstance(this.getApplicationContext()).getString("token");
        }
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ANRequest.PostRequestBuilder anRequest = AndroidNetworking.post("https://shop.example/api/get-doctors");
        // The chosen token is sent twice, once as the Content-Type header value and once as the
        // token body field.
        anRequest.addHeaders("Content-Type", token);
        anRequest.addBodyParameter("token", token);
        anRequest.setPriority(Priority.HIGH);
        anRequest.build().getAsObject(GetDoctorModel.class, new GetDoctorResponseListener(this, loadingDialog));
    }
}
