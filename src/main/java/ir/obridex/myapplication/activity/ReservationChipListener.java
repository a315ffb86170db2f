/*
 * Morning-chip listener for ReservationTimeActivity. Selecting a morning chip clears any afternoon
 * selection and stores the chip's label as selectedTime, and deselecting one empties selectedTime.
 */
package ir.obridex.myapplication.activity;

import ir.obridex.myapplication.customView.chipcloud.ChipSelectionListener;

class ReservationChipListener implements ChipSelectionListener {
    final ReservationTimeActivity activity;

    ReservationChipListener(ReservationTimeActivity reservationTimeActivity) {
        activity = reservationTimeActivity;
    }

    @Override
    public void onChipSelected(int index) {
        activity.afternoonChips.setSelectedChip(-1);
        activity.selectedTime = activity.morningChips.getLabel(index);
    }

    @Override
    public void onChipDeselected(int index) {
        activity.selectedTime = "";
    }
}
