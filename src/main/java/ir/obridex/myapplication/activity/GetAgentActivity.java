/*
 * Shows a vertical list of agents fetched from the get-agents endpoint, and opens
 * CooperationRequestActivity from the add-agent button. onCreate sets the layout and list manager,
 * then calls loadAgents. loadAgents shows a LoadingDialog and passes it, with this activity, to
 * AgentsResponseListener, which receives the parsed GetAgentsModel. The static items list lives at
 * class level and is emptied in onDestroy.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;
import com.androidnetworking.common.ANRequest;

import app.adapter.AgentAdapter;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.CPropItem;
import ir.obridex.myapplication.model.GetAgentsModel;

import java.util.ArrayList;
import java.util.List;

public class GetAgentActivity extends DownloadActivity {

    RecyclerView recyclerView;
    /**
     * Static, so its contents outlive a single instance and are shared by every open instance
     * until onDestroy clears them.
     */
    public static List<CPropItem> items = new ArrayList<>();
    AgentAdapter adapter;

    public void onCloseActivity(View view) {
        finish();
    }
    public void addAgent(View view) {
        Intent intent =new Intent(GetAgentActivity.this, CooperationRequestActivity.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_agent);
        recyclerView = this.findViewById(R.id.rv_agents);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));

        loadAgents();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        items.clear();
    }
    /**
     * When the stored token is empty, "guest" is sent instead. The same value goes into both the
     * Content-Type header and the token body field.
     */
    public void loadAgents() {
        String token = "";
        if (AppPreferences.getInstance(this.getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else {
            token = AppPreferences.getInstance(this.getApplicationContext()).getString("token");
        }
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ANRequest.PostRequestBuilder anRequest = AndroidNetworking.post("https://shop.example/api/get-agents");
        anRequest.addHeaders("Content-Type", token);
        anRequest.addBodyParameter("token", token);
        anRequest.setPriority(Priority.HIGH);
        // The request runs asynchronously. The dialog is handed to the listener so that it can
        // close it when the reply arrives.
        anRequest.build().getAsObject(GetAgentsModel.class, new AgentsResponseListener(this, loadingDialog));
    }
}
