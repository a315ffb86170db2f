/*
 * Opens the profile screen for the agent whose card was tapped.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.activity.GetAgentActivity;
import ir.obridex.myapplication.activity.ProfileActivity;
import ir.obridex.myapplication.model.GetAgentsModel;

class AgentClickListener implements View.OnClickListener {
    final AgentAdapter adapter;
    final GetAgentsModel.AgentsBean agent;

    AgentClickListener(AgentAdapter adapter, GetAgentsModel.AgentsBean agent) {
        this.adapter = adapter;
        this.agent = agent;
    }

    @Override
    public void onClick(View view) {
        // The agent's property list is handed over through a static field on GetAgentActivity,
        // while the id and the profile kind travel as Intent extras.
        GetAgentActivity.items = agent.getCProp();
        Intent intent = new Intent(adapter.context, ProfileActivity.class);
        intent.putExtra("ProfileType","agent");
        intent.putExtra("ProfileId",agent.getId());
        // NEW_TASK is set because the adapter holds a plain Context, which need not be an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
