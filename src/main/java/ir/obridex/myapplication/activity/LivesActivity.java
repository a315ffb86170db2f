/*
 * Shows a vertical list of lives. onCreate binds the recycler and calls loadLives, which posts the
 * token and hands the parsed LivesModel and a loading dialog to LivesResponseListener. The
 * recycler uses a top-to-bottom linear layout set up in initViews, so initViews must run before
 * any adapter is attached.
 */
package ir.obridex.myapplication.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import app.adapter.LivesAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.LivesModel;

public class LivesActivity extends DownloadActivity {


    RecyclerView livesList;
    LivesAdapter livesAdapter;

    private void initViews() {
        livesList= findViewById(R.id.rv_lives);
        livesList.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false));
    }

    public void onCloseActivity(View view) {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lives);
        initViews();
        loadLives();
    }

    /**
     * Each call opens a new loading dialog and sends a fresh request, so calling it twice gives
     * two dialogs and two responses.
     */
    public void loadLives() {

        String Token;
        // An empty stored token is sent as "guest", so the token field is never empty.
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals(""))
            Token = "guest";
        else
            Token = AppPreferences.getInstance(getApplicationContext()).getString("token");

        LoadingDialog progress = new LoadingDialog(this);
        progress.show();



        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://api-host.example/api/get-lives");
        request.addHeaders("Content-Type", Token);
        request.addBodyParameter("token", Token);
        request.setPriority(Priority.HIGH);
        request.build().getAsObject(LivesModel.class, new LivesResponseListener(this, progress));
    }


}
