/*
 * Click handler that asks the activity, reached through the host's parent, to load cities, passing
 * 2.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class TabOneClickListener implements View.OnClickListener {

    final AddressDialogCallback host;

    TabOneClickListener(AddressDialogCallback host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.parent.activity.loadCities(2);
    }
}
