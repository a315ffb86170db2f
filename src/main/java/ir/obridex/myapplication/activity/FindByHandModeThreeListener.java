/*
 * A click handler that sets the activity's pickTarget to 3 before launching the image picker, so
 * the value is already in place when the picker opens.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class FindByHandModeThreeListener implements View.OnClickListener {
    final FindByHandActivity activity;

    FindByHandModeThreeListener(FindByHandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickTarget = 3;
        activity.launchImagePicker();
    }
}
