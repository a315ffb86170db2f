/*
 * Screen for the user's referral data: onCreate sets up a vertical list and at once posts the
 * stored token to the referral endpoint while a loading dialog is showing. The reply is parsed as
 * RefralModel and handed, with that dialog, to ReferralLoadCallback.
 */
package ir.obridex.myapplication.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.common.ANRequest;

import app.adapter.LevelAdapter;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.LevelsModel;
import ir.obridex.myapplication.model.RefralModel;

import java.util.ArrayList;

public class RefralActivity extends DownloadActivity {
    RecyclerView recyclerView;

    ArrayList<LevelsModel> levels = new ArrayList<>();
    LevelAdapter adapter;

    public void onCloseActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_refral);
        initRecyclerView();
        loadReferrals();
    }

    private void initRecyclerView() {
        // The list gets a vertical, non-reversed LinearLayoutManager here, before loadReferrals
        // sends its request.
        recyclerView = findViewById(R.id.rv_match);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
    }

    public void loadReferrals() {
        String token;
        // An empty stored token is replaced by the literal "guest"; otherwise the saved token is
        // read again and sent as is.
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");

        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Form-encoded POST whose only body field is the token; HIGH priority puts it ahead of
        // lower-priority requests in the networking queue.
        ANRequest.PostRequestBuilder Request = AndroidNetworking.post("https://clinic-api.example/api/user-referral");
        Request.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        Request.addBodyParameter("token", token);
        Request.setPriority(Priority.HIGH);
        // The same LoadingDialog goes to the callback so it can be closed once the request
        // finishes.
        Request.build().getAsObject(RefralModel.class, new ReferralLoadCallback(this, loadingDialog));
    }
}
