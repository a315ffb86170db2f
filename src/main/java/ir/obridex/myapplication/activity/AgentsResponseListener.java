package ir.obridex.myapplication.activity;

import b.a.c.n;

import com.androidnetworking.error.ANError;

import app.adapter.AgentAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.GetAgentsModel;

/**
 * Handles the get-agents reply. The loading dialog is hidden on every path, success, status error
 * or network error.
 */
class AgentsResponseListener implements n<GetAgentsModel> {
    final GetAgentActivity activity;
    final LoadingDialog loader;

    AgentsResponseListener(GetAgentActivity getAgentActivity, LoadingDialog loadingDialog) {
        this.activity = getAgentActivity;
        this.loader = loadingDialog;
    }

    @Override
    public void a(GetAgentsModel getAgentsModel) {
        // The status checked here is the one inside the response body. Any value other than 200 is
        // reported with "onResponse" appended to the message.
        if (getAgentsModel.getStatus() == 200) {
            this.activity.agentAdapter = new AgentAdapter(getAgentsModel.getAgents(), this.activity.getApplicationContext());
            this.activity.agentsRecycler.setAdapter(this.activity.agentAdapter);
        } else {
            this.activity.reportError("get-agents", getAgentsModel.getStatus()+"", getAgentsModel.getMsg() + "onResponse");
        }
        this.loader.hide();
    }

    @Override
    public void a(ANError aNError) {
        // A network failure is reported under the same "get-agents" tag and also shown to the user
        // as a toast.
        this.activity.reportError("get-agents", aNError.c()+"", aNError.getMessage()+"");
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        this.loader.hide();
    }
}
