/*
 * Lists the agents behind the dashboard's agents tile and follows a row to a profile; openAgents
 * is static so other tests can share it.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;

public class GetAgentActivityTest extends AppTest {

    /** From the dashboard's agents tile, once the agents have come. */
    static GetAgentActivity openAgents() {
        start(NewDashboardActivity.class).findViewById(R.id.ll_10).performClick();
        GetAgentActivity agents = follow(GetAgentActivity.class);
        // The agents are in once the loading dialog has closed.
        waitUntil(() -> !dialog().isShowing());
        return agents;
    }

    @Test
    public void agentsAreListedBestRatedFirstAndOneOpensTheirProfile() {
        RecyclerView agents = openAgents().findViewById(R.id.rv_agents);
        assertEquals(4, agents.getAdapter().getItemCount());
        // The first row holds the name, the province line and the address line, in that order.
        assertEquals("[لیلا صادقی, نماینده استان آذربایجان شرقی, آدرس: تبریز، خیابان امام]", texts(agents.getChildAt(0)).toString());

        row(agents, "فاطمه موسوی").performClick();
        Intent profile = started();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // A row opens ProfileActivity with type "agent" and the agent's id as a string.
        assertEquals("agent", profile.getStringExtra("ProfileType"));
        assertEquals("2", profile.getStringExtra("ProfileId"));
    }

    @Test
    public void theApplyButtonOpensTheAgencyApplication() {
        openAgents().addAgent(null);
        // follow fails unless the apply button started CooperationRequestActivity.
        follow(CooperationRequestActivity.class);
    }
}
