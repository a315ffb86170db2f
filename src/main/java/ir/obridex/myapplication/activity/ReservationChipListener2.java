/*
 * Tracks selection in the afternoon chip group of the reservation screen. Picking a chip clears
 * the morning group's selection and stores that chip's label as selectedTime. Deselecting a chip
 * empties selectedTime.
 */
package ir.obridex.myapplication.activity;

import ir.obridex.myapplication.customView.chipcloud.ChipSelectionListener;

class ReservationChipListener2 implements ChipSelectionListener {
    final ReservationTimeActivity owner;

    ReservationChipListener2(ReservationTimeActivity reservationTimeActivity) {
        this.owner = reservationTimeActivity;
    }

    @Override
    public void onChipSelected(int index) {
        // The morning group is cleared before the label is read, so only the afternoon choice
        // remains selected.
        this.owner.morningChips.setSelectedChip(-1);
        this.owner.selectedTime = this.owner.afternoonChips.getLabel(index);
    }

    @Override
    public void onChipDeselected(int index) {
        this.owner.selectedTime = "";
    }
}
