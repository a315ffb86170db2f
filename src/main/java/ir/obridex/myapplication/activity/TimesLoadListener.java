package ir.obridex.myapplication.activity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;

/**
 * Handles the get-time response: each day name becomes a day chip, in the order received.
 */
class TimesLoadListener implements ParsedRequestListener<TimesModel> {
    final ReservationTimeActivity owner;
    final LoadingDialog loadingDialog;

    TimesLoadListener(ReservationTimeActivity reservationTimeActivity, LoadingDialog loadingDialog) {
        this.owner = reservationTimeActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(TimesModel timesModel) {
        if (timesModel.getStatus() == 200 && timesModel.getTimeList() != null) {
            owner.days.clear();
            for (TimesModel.TimeListBean time : timesModel.getTimeList()) {
                owner.days.add(time.getName());
            }
            owner.showDayChips(owner.days.toArray(new String[0]));
        } else {
            owner.sendReport("get-time", "" + timesModel.getStatus(), "onResponse");
        }
        loadingDialog.hide();
    }

    @Override
    public void onError(ANError aNError) {
        owner.sendReport("get-time", "" + aNError.getErrorCode(), "" + aNError.getMessage());
        MyApplication.getInstance().showToast(owner, owner.getString(R.string.network_connection_fail));
        loadingDialog.hide();
    }
}
