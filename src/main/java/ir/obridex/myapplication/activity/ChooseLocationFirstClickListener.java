package ir.obridex.myapplication.activity;

import android.view.View;

class ChooseLocationFirstClickListener implements View.OnClickListener {
    final ChooseLocationActivity activity;

    ChooseLocationFirstClickListener(ChooseLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads provinces with argument 1, so the choice fills the screen's own province field.
     */
    @Override
    public void onClick(View view) {
        activity.loadProvinces(1);
    }
}
