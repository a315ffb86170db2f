package ir.obridex.myapplication.customView.chipcloud;

/**
 * Told which chip of a ChipCloud was tapped on or off; index is the chip's position in the cloud.
 */
public interface ChipSelectionListener {
    void onChipSelected(int index);

    void onChipDeselected(int index);
}
