package ir.obridex.myapplication.activity;

import b.a.c.n;

import com.androidnetworking.error.ANError;

import app.adapter.DoctorAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.GetDoctorModel;

/**
 * Fills the doctor list on status 200. Other statuses and network failures go to showError, and
 * the loader is hidden on every path.
 */
class GetDoctorResponseListener implements n<GetDoctorModel> {
    final GetDoctorActivity activity;
    final LoadingDialog loader;

    GetDoctorResponseListener(GetDoctorActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void a(GetDoctorModel response) {
        if (response.getStatus() == 200) {

            activity.adapter = new DoctorAdapter(response.getDoctors(), activity);
            activity.recycler.setAdapter(activity.adapter);

        } else {
            activity.showError(
                    "get-doctors",
                    response.getStatus() + "",
                    response.getMsg() + "" + "onResponse");
        }

        loader.hide();
    }

    @Override
    public void a(ANError anError) {
        // The failure is reported first, then the generic connection-failure text is shown as a
        // toast.
        activity.showError(
                "get-doctors",
                anError.c() + "",
                anError.getMessage() + "");

        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        loader.hide();
    }
}
