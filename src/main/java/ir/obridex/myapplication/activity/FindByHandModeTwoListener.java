/*
 * A click handler that sets the activity's pickTarget to 2 before launching the image picker, so
 * the value is already in place when the picker opens.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class FindByHandModeTwoListener implements View.OnClickListener {
    final FindByHandActivity activity;

    FindByHandModeTwoListener(FindByHandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickTarget = 2;
        activity.launchImagePicker();
    }
}
