/*
 * Reports a delete for one address row by calling the adapter's listener with only the address ID
 * and null for all five other fields, which sets it apart from an edit call.
 */
package app.adapter;

import android.view.View;

import ir.obridex.myapplication.model.ListAddressModel;

class AddressDeleteClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    final ListAddressModel.AddressesBean item;

    AddressDeleteClickListener(AddressAdapter addressAdapter, ListAddressModel.AddressesBean addressesBean) {
        this.adapter = addressAdapter;
        this.item = addressesBean;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onAddressAction(this.item.getId(), null, null, null, null, null);
    }
}
