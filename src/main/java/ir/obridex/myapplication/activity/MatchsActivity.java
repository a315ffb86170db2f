/*
 * Shows a list of competitions. onCreate sets up a vertical RecyclerView, then posts the stored
 * token to one of two endpoints chosen by the IsWinner extra. Each reply is parsed into MatchModel
 * and handed, with its progress dialog, to a separate callback: MatchListCallback for current
 * competitions and MatchListCallback2 for ended ones.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CompetitionAdapter;

import app.ui.style.ViewStyler;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.MatchModel;

public class MatchsActivity extends DownloadActivity {

    CompetitionAdapter adapter;
    RecyclerView matchList;
    private String winnerFilter = "";

    /**
     * Runs before either load, so matchList exists and has a layout manager before any results
     * arrive.
     */
    private void initRecyclerView() {
        matchList = findViewById(R.id.rv_match);

        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        matchList.setLayoutManager(layoutManager);
    }

    public void loadMatches() {
        String token;
        // An empty stored token is replaced by the literal "guest". For example, "" is sent as
        // "guest", while "abc" is sent unchanged.
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals(""))
            token = "guest";
        else
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");

        final LoadingDialog helper = new LoadingDialog(this);
        helper.show();
        // The token goes as a form-encoded POST body at high priority. The dialog is passed to the
        // callback rather than hidden here.
        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://health-app.example/api/get-competition-list");
        request.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        request.addBodyParameter("token", token);
        request.setPriority(Priority.HIGH);
        request.build().getAsObject(MatchModel.class, new MatchListCallback(this, helper));
    }

    /**
     * Public with a single View parameter, so a layout can bind it through android:onClick.
     */
    public void onCloseActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matchs);

        initRecyclerView();
        winnerFilter = getIntent().getStringExtra("IsWinner");
        // Only the exact extra value "yes" loads ended competitions; null or any other value loads
        // the current list.
        if (winnerFilter != null && winnerFilter.equals("yes"))
            loadEndedMatches();
        else
            loadMatches();

        ViewStyler.apply(this);
    }

    public void loadEndedMatches() {
        String token;
        token = AppPreferences.getInstance(getApplicationContext()).getString("token").equals("") ? "guest" : AppPreferences.getInstance(getApplicationContext()).getString("token");

        // This path uses a ProgressDialog instead of LoadingDialog, so it is paired with its own
        // callback type.
        final ProgressDialog helper = ProgressDialog.show(this, "در حال دریافت اطلاعات", "لطفا صبر کنید...", true);
        helper.show();
        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://health-app.example/api/ended-competition-list");
        request.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        request.addBodyParameter("token", token);
        request.setPriority(Priority.HIGH);
        request.build().getAsObject(MatchModel.class, new MatchListCallback2(this, helper));
    }

}
