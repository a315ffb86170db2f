/*
 * Click handler that sets pickTarget to 5 before calling launchImagePicker, so the value is
 * already in place when the picker starts.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class FindByHandSelect5Listener implements View.OnClickListener {
    final FindByHandActivity activity;

    FindByHandSelect5Listener(FindByHandActivity findByHandActivity) {
        this.activity = findByHandActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pickTarget = 5;
        this.activity.launchImagePicker();

}}
