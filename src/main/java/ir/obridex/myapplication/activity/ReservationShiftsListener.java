/*
 * Receives the parsed shifts reply of an androidnetworking request for the reservation screen.
 * Every reply first calls resetChips. On status 200 it shows the shift card, adds one chip per
 * morning and afternoon start time, and stores the items in a new shifts list. A non-200 reply or
 * a transport error is sent through sendReport under "get-visit-shifts", and a transport error
 * also toasts a network failure. In every path the loading dialog is hidden last.
 */
package ir.obridex.myapplication.activity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;

import java.util.ArrayList;

class ReservationShiftsListener implements ParsedRequestListener<ReservationTimeActivity.ShiftsResponse> {
    final ReservationTimeActivity owner;
    /**
     * This is the loading dialog opened for this request. It is hidden at the end of both
     * callbacks, so it closes whatever the outcome.
     */
    final LoadingDialog finishCallback;

    ReservationShiftsListener(ReservationTimeActivity reservationTimeActivity, LoadingDialog loadingDialog) {
        this.owner = reservationTimeActivity;
        this.finishCallback = loadingDialog;
    }

    @Override
    public void onResponse(ReservationTimeActivity.ShiftsResponse shiftsResponse) {
        // resetChips runs before the status check, so it is called on every reply, including
        // failed ones.
        this.owner.resetChips();
        if (shiftsResponse.getStatus() == 200) {
            // A fresh list is made per reply and filled with morning shifts first, then afternoon
            // shifts. For example, with 3 morning and 2 afternoon shifts, afternoon chip 0 matches
            // shifts.get(3).
            this.owner.shifts = new ArrayList<>();
            this.owner.showCard(this.owner.shiftCard);
            // A null or empty group adds no chips and no items.
            if (shiftsResponse.getMorningShifts() != null && shiftsResponse.getMorningShifts().size() > 0) {
                for (ReservationTimeActivity.ShiftsResponse.ShiftsItem shiftsItem : shiftsResponse.getMorningShifts()) {
                    this.owner.morningChips.addChip(shiftsItem.startTime);
                    this.owner.shifts.add(shiftsItem);
                }
            }
            if (shiftsResponse.getAfternoonShifts() != null && shiftsResponse.getAfternoonShifts().size() > 0) {
                for (ReservationTimeActivity.ShiftsResponse.ShiftsItem shiftsItem2 : shiftsResponse.getAfternoonShifts()) {
                    this.owner.afternoonChips.addChip(shiftsItem2.startTime);
                    this.owner.shifts.add(shiftsItem2);
                }
            }
        } else {
            // The "onResponse" suffix on the message sets these reports apart from those sent by
            // onError, which pass the raw error message.
            owner.sendReport("get-visit-shifts", "" + shiftsResponse.getStatus(), shiftsResponse.getMessage() + "onResponse");
        }
        finishCallback.hide();
    }

    @Override
    public void onError(ANError aNError) {
        owner.sendReport("get-visit-shifts", "" + aNError.getErrorCode(), "" + aNError.getMessage());
        MyApplication.getInstance().showToast(this.owner, this.owner.getString(R.string.network_connection_fail));
        finishCallback.hide();
    }
}
