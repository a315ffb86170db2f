package ir.obridex.myapplication.activity;

import android.view.View;

class ChooseLocationSecondClickListener implements View.OnClickListener {
    final ChooseLocationActivity activity;

    ChooseLocationSecondClickListener(ChooseLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads cities with argument 1, so the choice fills the screen's own city field.
     */
    @Override
    public void onClick(View view) {
        activity.loadCities(1);
    }
}
