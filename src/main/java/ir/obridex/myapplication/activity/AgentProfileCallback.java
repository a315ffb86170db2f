/*
 * Handles the parsed agent-profile reply for ProfileActivity. On status 200 it swaps the visible
 * cards, loads the avatar and name, fills the custom-property list and wires the call button to
 * dial this agent. Any other status, or a network error, is reported through sendReport and shown
 * to the user. The shared LoadingDialog is hidden on every path once the reply arrives.
 */
package ir.obridex.myapplication.activity;

import android.view.View;
import android.widget.Toast;

import com.androidnetworking.interfaces.ParsedRequestListener;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;

import app.adapter.CustomPropertyAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.AgentProfileModel;

class AgentProfileCallback implements ParsedRequestListener<AgentProfileModel> {
    final ProfileActivity activity;
    final LoadingDialog helper;

    AgentProfileCallback(ProfileActivity profileActivity, LoadingDialog helper) {
        this.activity = profileActivity;
        this.helper = helper;
    }

    @Override
    public void onResponse(AgentProfileModel response) {
        // Only a status of 200 inside the parsed body counts as success. A well-formed reply with
        // any other status takes the failure branch even though the HTTP call worked.
        if (response.getStatus() == 200) {

            this.activity.findViewById(R.id.cradRec).setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.cradInfo).setVisibility(View.GONE);
            this.activity.moreCard.setVisibility(View.GONE);

            // The image URL is the fixed server base with the returned filename appended directly,
            // with no separator added between them.
            Glide.with(this.activity.getApplicationContext())
                    .load("https://health-app.example" + response.getAgent().getFilename())
                    .into(this.activity.avatarImage);
            this.activity.nameText.setText(response.getAgent().getFullname());
            this.activity.propertiesAdapter = new CustomPropertyAdapter(response.getAgent().getCProps(), this.activity);
            this.activity.propertiesRecycler.setAdapter(this.activity.propertiesAdapter);

            this.activity.callDoctorFab.setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.cradInfoCallUser).setVisibility(View.GONE);
            // The dial listener keeps this response, so the number dialed always comes from this
            // load.
            this.activity.callDoctorFab.setOnClickListener(new AgentDialClickListener(this, response));
        } else {
            // The status goes in as text, with a fixed marker naming the callback in place of a
            // server message.
            this.activity.sendReport("get-agent-profile", response.getStatus() + "", "onResponse");
            Toast.makeText(this.activity, "خطا در اتصال", Toast.LENGTH_SHORT).show();
            this.activity.finish();
        }
        this.helper.hide();
    }

    @Override
    public void onError(ANError aNError) {
        this.activity.sendReport("get-agent-profile", aNError.getErrorCode() + "", aNError.getMessage() + "");
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        this.helper.hide();
    }
}
