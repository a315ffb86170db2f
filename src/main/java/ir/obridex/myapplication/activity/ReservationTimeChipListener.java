/*
 * Chip listener for the reservation-time screen. Selecting chip i loads doctors for that index,
 * passed as a string. Deselecting any chip sets the shown doctor name to an empty string.
 */
package ir.obridex.myapplication.activity;

import ir.obridex.myapplication.customView.chipcloud.ChipSelectionListener;

class ReservationTimeChipListener implements ChipSelectionListener {
    final ReservationTimeActivity activity;

    ReservationTimeChipListener(ReservationTimeActivity reservationTimeActivity) {
        this.activity = reservationTimeActivity;
    }

    @Override
    public void onChipSelected(int i) {
        this.activity.loadDoctorsByDay(String.valueOf(i));
    }

    @Override
    public void onChipDeselected(int i) {
        this.activity.showDoctorName("");
    }
}
