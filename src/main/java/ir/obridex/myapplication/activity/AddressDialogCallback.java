/*
 * Handles the edit and delete actions that AddressAdapter rows raise for
 * ChooseLocationResponseListener. A delete opens a confirmation dialog whose positive button hands
 * the address id to ConfirmDialogCallback. An edit opens a custom dialog, stores it in the
 * activity's dialog field, and wires its city, province and send views to listeners. Those
 * listeners receive this callback and reach the activity through it.
 */
package ir.obridex.myapplication.activity;

import android.graphics.Typeface;
import android.widget.EditText;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import app.adapter.AddressAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;

class AddressDialogCallback implements AddressAdapter.AddressActionListener {
    final ChooseLocationResponseListener parent;

    AddressDialogCallback(ChooseLocationResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAddressAction(String addressId, String deliverPerson, String address, String postalCode, String cityId, String provinceId) {
        // no second value means the address is to be deleted, otherwise it is edited
        if (deliverPerson == null) {
            // The address id reaches ConfirmDialogCallback only through the positive button;
            // pressing the negative button just closes the dialog.
            MaterialDialog.Builder builder = (new MaterialDialog.Builder(this.parent.activity)).title("حذف آدرس").content("آیا از حذف این آدرس اطمینان دارید؟").titleGravity(GravityEnum.START).positiveText("تایید").negativeText("بازگشت").onPositive(new ConfirmDialogCallback(this, addressId));
            Typeface font = MyApplication.font;
            builder.typeface(font, font).show();
        } else {
            MaterialDialog.Builder editBuilder = (new MaterialDialog.Builder(this.parent.activity)).customView(R.layout.item_edit_address, false).titleGravity(GravityEnum.START);
            Typeface editFont = MyApplication.font;
            // The dialog must be shown before the lookups below, because the custom layout's views
            // are searched for in this shown dialog. Storing the dialog on the activity keeps it
            // reachable from there.
            this.parent.activity.dialog = editBuilder.typeface(editFont, editFont).show();
            EditText deliverPersonEdit = (EditText) this.parent.activity.dialog.findViewById(R.id.edt_dialog_deliver_person);
            EditText addressEdit = (EditText) this.parent.activity.dialog.findViewById(R.id.edt_dialog_Address);
            EditText postalCodeEdit = (EditText) this.parent.activity.dialog.findViewById(R.id.edt_dialog_code_post);
            this.parent.activity.dialog.findViewById(R.id.reletive_dialog_choose_city).setOnClickListener(new TabOneClickListener(this));
            this.parent.activity.dialog.findViewById(R.id.reletive_dialog_choose_ostan).setOnClickListener(new TabTwoClickListener(this));
            // The send listener holds the edit fields themselves rather than their text, so it
            // reads what the user has typed at the moment of the click, together with this row's
            // address id.
            this.parent.activity.dialog.findViewById(R.id.tv_dialog_send).setOnClickListener(new ProductSubmitClickListener(this, deliverPersonEdit, addressEdit, addressId, postalCodeEdit));
        }

    }
}
