/*
 * Handles the doctors-for-a-day reply for ReservationTimeActivity. A non-empty list replaces the
 * shared static doctors list, and parallel name and id lists go with the day to showCustomDialog.
 * Otherwise the server message is shown as the doctor name. Errors are reported under
 * "get-doctors-by-day" with a network-failure toast, and the progress dialog is dismissed on every
 * path.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;

import java.util.ArrayList;
import java.util.List;

class DoctorsByDayListener implements ParsedRequestListener<ReservationTimeActivity.DoctorsResponse> {
    final ReservationTimeActivity activity;
    final String day;
    final ProgressDialog progress;

    DoctorsByDayListener(ReservationTimeActivity reservationTimeActivity, String day, ProgressDialog progress) {
        activity = reservationTimeActivity;
        this.day = day;
        this.progress = progress;
    }

    @Override
    public void onResponse(ReservationTimeActivity.DoctorsResponse doctorsResponse) {

        if (doctorsResponse.getDoctors() != null && doctorsResponse.getDoctors().size() > 0) {
            List<String> names = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            // The static list is cleared first so that it holds only this day's doctors, in the
            // same order as names and ids.
            ReservationTimeActivity.doctors.clear();
            ReservationTimeActivity.doctors.addAll(doctorsResponse.getDoctors());

            // names.get(i) and ids.get(i) belong to the same doctor; for example, the third doctor
            // fills index 2 of both lists.
            for (ReservationTimeActivity.DoctorsResponse.DoctorsItem d : doctorsResponse.getDoctors()) {
                names.add(d.getName());
                ids.add(d.getId());
            }

            activity.showCustomDialog(names, ids, day);
        } else if (doctorsResponse != null) activity.showDoctorName(doctorsResponse.message);
        else activity.showDoctorName("");
        progress.dismiss();
    }

    @Override
    public void onError(ANError anError) {
        activity.sendReport("get-doctors-by-day", anError.getErrorCode() + "", anError.getMessage() + "");
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        progress.dismiss();
    }
}
