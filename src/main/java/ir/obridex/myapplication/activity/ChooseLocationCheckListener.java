package ir.obridex.myapplication.activity;

import android.view.View;

import ir.obridex.myapplication.customView.SmoothCheckBox;

class ChooseLocationCheckListener implements SmoothCheckBox.OnCheckedChangeListener {
    final ChooseLocationActivity activity;

    ChooseLocationCheckListener(ChooseLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * The new-address form shows while the box is ticked.
     */
    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        activity.addAddressLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
