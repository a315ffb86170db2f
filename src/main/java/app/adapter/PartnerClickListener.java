/*
 * Opens the profile screen for the tapped partner.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.activity.GetPartnerActivity;
import ir.obridex.myapplication.activity.ProfileActivity;
import ir.obridex.myapplication.model.GetPartnerModel;

class PartnerClickListener implements View.OnClickListener {
    final PartnerAdapter adapter;
    final GetPartnerModel.PartnersItem partner;

    PartnerClickListener(PartnerAdapter adapter, GetPartnerModel.PartnersItem partner) {
        this.adapter = adapter;
        this.partner = partner;
    }

    @Override
    public void onClick(View view) {
        // The partner's property list goes through a static field on GetPartnerActivity, set
        // before the profile screen starts; the id and the profile kind go as extras.
        GetPartnerActivity.items = partner.getCProp();
        Intent intent = new Intent(adapter.activity, ProfileActivity.class);
        intent.putExtra("ProfileId", partner.getId());
        intent.putExtra("ProfileType","partner");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.activity.startActivity(intent);
    }
}
