/*
 * Lists the user's support tickets: on creation it sets up a vertical list and posts the stored
 * token to the ticket-list endpoint, handing the parsed TicketListModel and the loading dialog to
 * TicketListCallback. onAddTicket opens ActivityTicket and onCloseActivity finishes the screen;
 * both take a View so a layout can bind them as click handlers.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.common.Priority;
import com.androidnetworking.common.ANRequest;

import app.adapter.TicketAdapter;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.TicketListModel;

public class TicketListActivity extends DownloadActivity {
    TicketAdapter adapter;
    RecyclerView recyclerView;
    private void initRecyclerView() {
        recyclerView = findViewById(R.id.rv_list_ticket);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public void onAddTicket(View view) {
        startActivity(new Intent(this,ActivityTicket.class));
    }

    public void onCloseActivity(View view) {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_tiket);
        initRecyclerView();
        loadTickets();
    }
    public void loadTickets(){
        String token = "";
        // An empty stored token is replaced by "guest", so the request never carries an empty
        // token.
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else {
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        }
        final LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();
        final String _url="https://clinic.example/api/ticket-list";
        ANRequest.PostRequestBuilder GETLESSONLIST = com.androidnetworking.AndroidNetworking.post(_url);
        // The token is sent both as the value of a "Content-Type" header and as the "token" body
        // field.
        GETLESSONLIST.addHeaders("Content-Type", token);
        GETLESSONLIST.addBodyParameter("token", token);
        GETLESSONLIST.setPriority(Priority.HIGH);
        // build creates the request and getAsObject starts it, parsing the reply into
        // TicketListModel; loadTickets returns before the reply arrives, with the dialog still
        // showing.
        GETLESSONLIST.build().getAsObject(TicketListModel.class, new TicketListCallback(this, progressDialog));

    }
}
