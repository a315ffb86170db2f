/*
 * Click handler that asks the activity, reached through the host's parent, to load provinces,
 * passing 2.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class TabTwoClickListener implements View.OnClickListener {
    final AddressDialogCallback host;

    TabTwoClickListener(AddressDialogCallback host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.parent.activity.loadProvinces(2);
    }
}
