/*
 * Handles the reply to a shift reservation from ReservationTimeActivity. A null body shows a
 * generic error toast. Status 200 shows the server message, then either returns to the dashboard
 * or, when the reply carries a URL, asks the activity to show a confirm dialog for it. Other
 * statuses send a report and toast the message, and network errors send a report and show the
 * connection-failure toast.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;

class ReserveShiftListener implements ParsedRequestListener<ReservationTimeActivity.ShiftsResponse> {
    final ReservationTimeActivity activity;
    final ProgressDialog progressDialog;

    ReserveShiftListener(ReservationTimeActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(ReservationTimeActivity.ShiftsResponse shiftsResponse) {
        if (shiftsResponse != null) {
            if (shiftsResponse.getStatus() == 200) {
                Toast.makeText(activity, shiftsResponse.message, Toast.LENGTH_LONG).show();
                // An empty URL means there is no further step: the dashboard is started and this
                // activity is finished, so Back does not return to it.
                if (shiftsResponse.getUrl().equals("")) {
                    activity.startActivity(new Intent(activity, DashboardActivity.class));
                    activity.finish();
                }else {
                    activity.showConfirmDialog(shiftsResponse.getUrl());
                }
            } else {
                activity.sendReport("reserve-shift", shiftsResponse.getStatus() + "", shiftsResponse.getMessage()+"onResponse");
                Toast.makeText(activity, shiftsResponse.message, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, "خطا در هنگام دریافت اطلاعات!", Toast.LENGTH_LONG).show();
        }
        // Dismissed on every onResponse path, including the null case.
        progressDialog.dismiss();
    }

    @Override
    public void onError(ANError anError) {
        activity.sendReport("reserve-shift", anError.getErrorCode() + "", anError.getMessage()+"");
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        progressDialog.dismiss();
    }
}
