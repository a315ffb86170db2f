/*
 * Opens the phone dialer for the agent from a loaded profile. On a tap it reads the phone number
 * from the stored model and starts a DIAL intent through the callback's activity.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.obridex.myapplication.model.AgentProfileModel;

class AgentDialClickListener implements View.OnClickListener {
    final AgentProfileCallback outer;
    final AgentProfileModel model;

    AgentDialClickListener(AgentProfileCallback agentProfileCallback, AgentProfileModel agentProfileModel) {
        this.outer = agentProfileCallback;
        this.model = agentProfileModel;
    }

    @Override
    public void onClick(View view) {
        String phone = this.model.getAgent().getPhone();
        // Uri.fromParts escapes the number as the scheme-specific part instead of parsing it as
        // URI syntax.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", phone, null));
        this.outer.activity.startActivity(intent);
    }
}
