package ir.obridex.myapplication.activity;

import android.graphics.Typeface;
import android.widget.EditText;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import app.adapter.AddressAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.G;

class AddressDialogCallback implements AddressAdapter.AddressActionListener {
    final ChooseLocationResponseListener parent;

    AddressDialogCallback(ChooseLocationResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAddressAction(String addressId, String deliverPerson, String address, String postalCode, String cityId, String provinceId) {
        // no second value means the address is to be deleted, otherwise it is edited
        if (deliverPerson == null) {
            MaterialDialog.Builder builder = (new MaterialDialog.Builder(this.parent.activity)).d("حذف آدرس").a("آیا از حذف این آدرس اطمینان دارید؟").b(GravityEnum.START).c("تایید").b("بازگشت").b(new ConfirmDialogCallback(this, addressId));
            Typeface font = G.font;
            builder.a(font, font).c();
        } else {
            MaterialDialog.Builder editBuilder = (new MaterialDialog.Builder(this.parent.activity)).a(R.layout.item_edit_address, false).b(GravityEnum.START);
            Typeface editFont = G.font;
            this.parent.activity.dialog = editBuilder.a(editFont, editFont).c();
            EditText deliverPersonEdit = (EditText) this.parent.activity.dialog.findViewById(R.id.edt_dialog_deliver_person);
            EditText addressEdit = (EditText) this.parent.activity.dialog.findViewById(R.id.edt_dialog_Address);
            EditText postalCodeEdit = (EditText) this.parent.activity.dialog.findViewById(R.id.edt_dialog_code_post);
            this.parent.activity.dialog.findViewById(R.id.reletive_dialog_choose_city).setOnClickListener(new TabOneClickListener(this));
            this.parent.activity.dialog.findViewById(R.id.reletive_dialog_choose_ostan).setOnClickListener(new TabTwoClickListener(this));
            this.parent.activity.dialog.findViewById(R.id.tv_dialog_send).setOnClickListener(new ProductSubmitClickListener(this, deliverPersonEdit, addressEdit, addressId, postalCodeEdit));
        }

    }
}
