/*
 * Receives the parsed doctor profile for ProfileActivity and fills that activity's package-visible
 * views, or reports the failure and closes the screen. It writes directly into the activity's
 * avatar, name, card and properties recycler fields, so those must be bound before the request is
 * sent. Both paths dismiss the progress dialog.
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
import ir.obridex.myapplication.model.DoctorProfileModel;

class DoctorProfileCallback implements ParsedRequestListener<DoctorProfileModel> {
    final ProfileActivity activity;
    final ProgressDialog dialog;

    DoctorProfileCallback(ProfileActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(DoctorProfileModel response) {
        // The status field inside the body decides success; any value other than 200, such as 404,
        // goes to the else branch even though the network call itself succeeded.
        if (response.getStatus() == 200) {
            // The image field holds a path relative to the API host, which is prepended here.
            Glide.with(activity.getApplicationContext()).load("https://api-host.example" + response.getDoctor().getDoctorImage()).into(activity.avatarImage);
            activity.findViewById(R.id.cradRec).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.cradInfoCallUser).setVisibility(View.GONE);
            activity.findViewById(R.id.cradInfo).setVisibility(View.GONE);
            activity.nameText.setText(response.getDoctor().getName());
            activity.moreCard.setVisibility(View.GONE);
            activity.propertiesAdapter = new CustomPropertyAdapter(response.getDoctor().getCProp(), activity);
            activity.propertiesRecycler.setAdapter(activity.propertiesAdapter);
        } else {
            activity.sendReport("get-doctor-profile", response.getStatus() + "", "onResponse");
            Toast.makeText(activity, "خطا در اتصال", Toast.LENGTH_SHORT).show();
            // A bad body status closes the screen, while a network error below only shows a toast
            // and leaves it open.
            activity.finish();
        }
        dialog.dismiss();
    }

    @Override
    public void onError(ANError Error) {
        activity.sendReport("get-doctor-profile", Error.getErrorCode() + "", Error.getMessage() + "");
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        dialog.dismiss();
    }

}
