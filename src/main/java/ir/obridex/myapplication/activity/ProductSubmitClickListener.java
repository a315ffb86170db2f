/*
 * Submit handler for the address form. It sends the entered address, postal code and phone to
 * editAddress, together with the activity's selected city and province, under the action given at
 * construction.
 */
package ir.obridex.myapplication.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class ProductSubmitClickListener implements View.OnClickListener {

    final AddressDialogCallback host;
    final EditText firstField;
    final EditText secondField;
    final String action;
    final EditText thirdField;

    ProductSubmitClickListener(AddressDialogCallback host, EditText adress, EditText phone, String variable, EditText postalCode) {
        this.host = host;
        this.firstField = adress;
        this.secondField = phone;
        this.action = variable;
        this.thirdField = postalCode;
    }

    @Override
    public void onClick(View view) {
        // Address and phone must be non-empty and a province must be chosen. The postal code and
        // city are not checked, so an empty postal code is sent as it is.
        if ((!firstField.getText().toString().equals("")) && (!secondField.getText().toString().equals("")) && (host.parent.activity.provinceId != null)) {
            host.parent.activity.editAddress(action, firstField.getText().toString(), thirdField.getText().toString(), host.parent.activity.cityId, host.parent.activity.provinceId, secondField.getText().toString());
        } else {
            Toast.makeText(host.parent.activity, "تمامی اطلاعات را وارد نمایید.", Toast.LENGTH_SHORT).show();
        }
    }
}
