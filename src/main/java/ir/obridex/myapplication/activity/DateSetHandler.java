/*
 * Receives the date picked in the dialog opened by DatePickerClickListener2. It writes that date
 * as text into the birth date field of the FindByHandActivity, reached through that listener's
 * owner. For example, year 1370, month index 5 and day 9 give "1370/6/9".
 */
package ir.obridex.myapplication.activity;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;

class DateSetHandler implements DatePickerDialog.OnDateSetListener {
    final DatePickerClickListener2 owner;

    DateSetHandler(DatePickerClickListener2 datePickerClickListener2) {
        this.owner = datePickerClickListener2;
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // Written as year/month/day with no zero padding; the picker counts months from 0.
        this.owner.owner.birthDateText.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
    }
}
