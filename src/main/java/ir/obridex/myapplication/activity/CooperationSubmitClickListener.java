/*
 * Guards the cooperation form's submit button so the request is sent only once both required
 * photos have been chosen.
 */
package ir.obridex.myapplication.activity;

import android.view.View;
import android.widget.Toast;

class CooperationSubmitClickListener implements View.OnClickListener {
    final CooperationRequestActivity activity;

    CooperationSubmitClickListener(CooperationRequestActivity cooperationRequestActivity) {
        this.activity = cooperationRequestActivity;
    }

    @Override
    public void onClick(View view) {
        // If either photo is still null, a short toast is shown and submitRequest is not called.
        if (this.activity.personPhoto == null || this.activity.nidPhoto == null) {
            Toast.makeText(this.activity, "تصاویر مورد نیاز را انتخاب کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.submitRequest();
    }
}
