/*
 * Parsed-response listener for the agents request: on a parsed reply it either fills the
 * activity's list or reports a bad status, and on a network error it reports it and shows a toast.
 * It writes straight into the activity's adapter and recycler view fields, and it hides the
 * loading dialog it was given on every path.
 */
package ir.obridex.myapplication.activity;

import com.androidnetworking.interfaces.ParsedRequestListener;
import com.androidnetworking.error.ANError;

import app.adapter.AgentAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.GetAgentsModel;

class AgentsResponseListener implements ParsedRequestListener<GetAgentsModel> {
    final GetAgentActivity activity;
    final LoadingDialog loader;

    AgentsResponseListener(GetAgentActivity getAgentActivity, LoadingDialog loadingDialog) {
        this.activity = getAgentActivity;
        this.loader = loadingDialog;
    }

    @Override
    public void onResponse(GetAgentsModel getAgentsModel) {
        // Only status 200 counts as success; a new adapter is built from the returned agents and
        // attached, replacing any earlier one.
        if (getAgentsModel.getStatus() == 200) {
            this.activity.adapter = new AgentAdapter(getAgentsModel.getAgents(), this.activity.getApplicationContext());
            this.activity.recyclerView.setAdapter(this.activity.adapter);
        } else {
            // The status and message are turned into strings by concatenation, and the message
            // gets the suffix "onResponse" so reports from this path differ from those sent by
            // onError.
            this.activity.sendReport("get-agents", getAgentsModel.getStatus()+"", getAgentsModel.getMsg() + "onResponse");
        }
        this.loader.hide();
    }

    @Override
    public void onError(ANError aNError) {
        // Appending "" turns the error code and message into strings, so a null message is sent as
        // the text "null".
        this.activity.sendReport("get-agents", aNError.getErrorCode()+"", aNError.getMessage()+"");
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        this.loader.hide();
    }
}
