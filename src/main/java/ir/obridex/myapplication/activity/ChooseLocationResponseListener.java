/*
 * Parses the address list response and switches ChooseLocationActivity between its list and its
 * add-address form. Status 200 stores the addresses, shows the list and attaches a new
 * AddressAdapter whose row actions go to AddressDialogCallback. Any other status shows the form
 * with the new-address box checked and toasts the server message. The loader is hidden after
 * either branch.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;

import app.adapter.AddressAdapter;

import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.ListAddressModel;

class ChooseLocationResponseListener implements Response.Listener<String> {
    final ChooseLocationActivity activity;
    final LoadingDialog loader;

    ChooseLocationResponseListener(ChooseLocationActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        ListAddressModel model = (new Gson()).fromJson(response, ListAddressModel.class);
        if (model.getStatus() == 200) {
            this.activity.addresses = model.getAddresses();
            this.activity.addressList.setVisibility(View.VISIBLE);
            this.activity.addAddressLayout.setVisibility(View.GONE);
            // The adapter is rebuilt on each response rather than updated, and it gets the
            // application context. Dialogs opened from rows use the activity held here instead.
            this.activity.addressAdapter = new AddressAdapter(this.activity.getApplicationContext(), this.activity.addresses, new AddressDialogCallback(this));
            this.activity.addressList.setAdapter(this.activity.addressAdapter);
        } else {
            this.activity.addressList.setVisibility(View.GONE);
            this.activity.addAddressLayout.setVisibility(View.VISIBLE);
            this.activity.newAddressCheckBox.setChecked(true);
            MyApplication.getInstance().showToast(this.activity, model.getMsg());
        }

        this.loader.hide();
    }
}
