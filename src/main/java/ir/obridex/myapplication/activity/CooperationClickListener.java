/*
 * Forwards a tap to the cooperation request screen's loadProvinces and holds no state of its own.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class CooperationClickListener implements View.OnClickListener {
    final CooperationRequestActivity activity;

    CooperationClickListener(CooperationRequestActivity cooperationRequestActivity) {
        this.activity = cooperationRequestActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.loadProvinces();
    }
}
