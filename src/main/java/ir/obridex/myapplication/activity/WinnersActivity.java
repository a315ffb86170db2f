package ir.obridex.myapplication.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WinnerAdapter;
import app.ui.style.ViewStyler;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.GetWinnerModel;

/**
 * Lists the winners of the competition given by the "MatchID" extra, under its "title".
 */
public class WinnersActivity extends DownloadActivity {

    WinnerAdapter winnerAdapter;
    RecyclerView winnersList;

    public void onCloseActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matchs);

        ((TextView) findViewById(R.id.txt_title_match)).setText(getIntent().getStringExtra("title") + "");
        winnersList = findViewById(R.id.rv_match);
        winnersList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        loadWinners(getIntent().getIntExtra("MatchID", 0));

        ViewStyler.apply(this);
    }

    public void loadWinners(int matchId) {
        String token = AppPreferences.getInstance(getApplicationContext()).getString("token").equals("") ? "guest" : AppPreferences.getInstance(getApplicationContext()).getString("token");

        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://health-app.example/api/get-winners");
        request.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        request.addBodyParameter("token", token);
        request.addBodyParameter("competition_id", String.valueOf(matchId));
        request.setPriority(Priority.HIGH);
        request.build().getAsObject(GetWinnerModel.class, new WinnersResponseListener(this, dialog));
    }
}
