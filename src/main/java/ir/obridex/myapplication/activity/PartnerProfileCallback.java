/*
 * Handles the parsed answer of the partner profile request on ProfileActivity. With status 200 it
 * hides the views the partner page doesn't use, fills in the avatar, name and property list, and
 * wires the call button. Any other status reports the error, shows a toast and closes the screen.
 * A transport error only reports and toasts, so the screen stays open, and the progress dialog is
 * dismissed on every path.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.androidnetworking.interfaces.ParsedRequestListener;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;

import app.adapter.CustomPropertyAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.PartnerProfileModel;

class PartnerProfileCallback implements ParsedRequestListener<PartnerProfileModel> {
    final ProfileActivity activity;
    final ProgressDialog progressDialog;
    PartnerProfileCallback(final ProfileActivity activity, final ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(final PartnerProfileModel partnerProfileModel) {
        if (partnerProfileModel.getStatus() == 200) {
            this.activity.findViewById(R.id.cradInfo).setVisibility(View.GONE);
            this.activity.moreCard.setVisibility(View.GONE);
            this.activity.callDoctorFab.setVisibility(View.GONE);
            this.activity.findViewById(R.id.cradInfoCallUser).setVisibility(View.GONE);
            // The filename from the server is appended directly to the service host, with no
            // separator added.
            Glide.with(this.activity.getApplicationContext()).load("https://service.example" + partnerProfileModel.getPartner().getFilename()).into(this.activity.avatarImage);
            this.activity.nameText.setText(partnerProfileModel.getPartner().getFullname());
            // A new adapter is built on each successful response, so the list shows the properties
            // of the partner just received.
            this.activity.propertiesAdapter = new CustomPropertyAdapter(partnerProfileModel.getPartner().getCProp(), this.activity);
            this.activity.propertiesRecycler.setAdapter(this.activity.propertiesAdapter);
            this.activity.callDoctorFab.setOnClickListener(new PartnerDialClickListener(this, partnerProfileModel));
        }
        else {
            this.activity.sendReport("get-partner-profile", "" + partnerProfileModel.getStatus(), "onResponse");
            Toast.makeText(this.activity, "خطا در اتصال", Toast.LENGTH_SHORT).show();
            this.activity.finish();
        }
        this.progressDialog.dismiss();
    }

    @Override
    public void onError(final ANError anError) {
        this.activity.sendReport("get-partner-profile", "" + anError.getErrorCode(), "" + anError.getMessage());
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        this.progressDialog.dismiss();
    }
}
