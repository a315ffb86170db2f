/*
 * Reports an edit for one address row by passing the bean's ID, receiver, postal code, city ID,
 * province ID and address text to the adapter's shared listener, in that order.
 */
package app.adapter;

import android.view.View;

import ir.obridex.myapplication.model.ListAddressModel;

class AddressEditClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    final ListAddressModel.AddressesBean item;

    AddressEditClickListener(AddressAdapter addressAdapter, ListAddressModel.AddressesBean addressesBean) {
        this.adapter = addressAdapter;
        this.item = addressesBean;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onAddressAction(this.item.getId(), this.item.getDeliverPerson(), this.item.getPostCode(), this.item.getCityId(), this.item.getProvinceId(), this.item.getAddress());
    }
}
