/*
 * Opens FinalOrderActivity for the tapped address and passes the address id under the "addressID"
 * extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.activity.FinalOrderActivity;
import ir.obridex.myapplication.model.ListAddressModel;

class AddressClickListener implements View.OnClickListener {
    final AddressAdapter owner;
    final ListAddressModel.AddressesBean address;

    AddressClickListener(AddressAdapter owner, ListAddressModel.AddressesBean address) {
        this.owner = owner;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        Intent finalIntent = new Intent(owner.context, FinalOrderActivity.class);
        finalIntent.putExtra("addressID", address.getId());
        // The new-task flag lets startActivity work even when the adapter's context is not an
        // Activity.
        finalIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.context.startActivity(finalIntent);
    }
}
