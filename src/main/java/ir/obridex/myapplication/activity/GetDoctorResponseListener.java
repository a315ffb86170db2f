/*
 * Result handler for the doctor-list request, with the body parsed into a GetDoctorModel by the
 * networking library. Success puts a new DoctorAdapter in the activity's adapter field and
 * recycler view. Only the network-failure path shows the connection-failure toast.
 */
package ir.obridex.myapplication.activity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import app.adapter.DoctorAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.GetDoctorModel;

/**
 * Fills the doctor list on status 200. Other statuses and network failures go to sendReport, and
 * the loader is hidden on every path.
 */
class GetDoctorResponseListener implements ParsedRequestListener<GetDoctorModel> {
    final GetDoctorActivity activity;
    final LoadingDialog loader;

    GetDoctorResponseListener(GetDoctorActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(GetDoctorModel response) {
        // A non-200 status keeps whatever adapter the recycler view already had and shows the user
        // nothing.
        if (response.getStatus() == 200) {

            activity.adapter = new DoctorAdapter(response.getDoctors(), activity);
            activity.recyclerView.setAdapter(activity.adapter);

        } else {
            // The message has onResponse appended with no separator. This marks reports from a bad
            // status apart from onError's reports under the same get-doctors tag.
            activity.sendReport(
                    "get-doctors",
                    response.getStatus() + "",
                    response.getMsg() + "" + "onResponse");
        }

        loader.hide();
    }

    @Override
    public void onError(ANError anError) {
        activity.sendReport(
                "get-doctors",
                anError.getErrorCode() + "",
                anError.getMessage() + "");

        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        loader.hide();
    }
}
