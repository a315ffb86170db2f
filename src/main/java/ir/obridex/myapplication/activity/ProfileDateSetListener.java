package ir.obridex.myapplication.activity;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;

class ProfileDateSetListener implements DatePickerDialog.OnDateSetListener {

    final DatePickerClickListener owner;

    ProfileDateSetListener(DatePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Parts are joined with "/" and are not zero-padded. The picker counts months from 0, so
        // one is added.
        owner.activity.birthDateText.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
    }

}
