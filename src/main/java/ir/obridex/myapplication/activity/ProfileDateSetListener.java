package ir.obridex.myapplication.activity;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;

class ProfileDateSetListener implements DatePickerDialog.OnDateSetListener {

    final DatePickerClickListener owner;

    ProfileDateSetListener(DatePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Parts are joined with "/" and are not zero-padded. The month goes in exactly as the
        // picker passes it, with no offset.
        owner.activity.birthDateText.setText(year + "/" + monthOfYear + "/" + dayOfMonth);
    }

}
