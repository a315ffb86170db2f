package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import b.a.c.n;

import com.androidnetworking.error.ANError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;

/**
 * Handles the reserve-shift call for ReservationTimeActivity. The progress dialog it is given is
 * dismissed on every path: success, error status, null body and network failure.
 */
class ReserveShiftListener implements n<ReservationTimeActivity.ShiftsResponse> {
    final ReservationTimeActivity activity;
    final ProgressDialog progressDialog;

    ReserveShiftListener(ReservationTimeActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(ReservationTimeActivity.ShiftsResponse shiftsResponse) {
        if (shiftsResponse != null) {
            if (shiftsResponse.getStatus() == 200) {
                Toast.makeText(activity, shiftsResponse.message, Toast.LENGTH_LONG).show();
                // An empty URL returns to the dashboard and finishes this screen. Any other URL
                // goes to the confirm dialog instead.
                if (shiftsResponse.getUrl().equals("")) {
                    activity.startActivity(new Intent(activity, DashboardActivity.class));
                    activity.finish();
                }else {
                    activity.showConfirmDialog(shiftsResponse.getUrl());
                }
            } else {
                // Non-200 statuses get an "onResponse" suffix, which separates them from the
                // network-failure reports below.
                activity.reportError("reserve-shift", shiftsResponse.getStatus() + "", shiftsResponse.getMessage()+"onResponse");
                Toast.makeText(activity, shiftsResponse.message, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, "خطا در هنگام دریافت اطلاعات!", Toast.LENGTH_LONG).show();
        }
        progressDialog.dismiss();
    }

    @Override
    public void a(ANError anError) {
        activity.reportError("reserve-shift", anError.c() + "", anError.getMessage()+"");
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        progressDialog.dismiss();
    }
}
