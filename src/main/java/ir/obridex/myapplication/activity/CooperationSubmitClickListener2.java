/*
 * Click handler that loads the city list only once a province id is set; otherwise it shows a
 * short toast and does nothing else, and both a null and an empty stateId count as unset.
 */
package ir.obridex.myapplication.activity;

import android.view.View;
import android.widget.Toast;

class CooperationSubmitClickListener2 implements View.OnClickListener {
    final CooperationRequestActivity activity;
    CooperationSubmitClickListener2(final CooperationRequestActivity cooperationRequestActivity) {
        this.activity = cooperationRequestActivity;
    }

    @Override
    public void onClick(final View view) {
        // a province must be chosen before its cities can be loaded
        if (activity.stateId == null || activity.stateId.equals("")) {
            Toast.makeText(activity, "ابتدا استان را انتخاب کنید", Toast.LENGTH_SHORT).show();
        }
        else {
            activity.loadCities();
        }
    }
}
