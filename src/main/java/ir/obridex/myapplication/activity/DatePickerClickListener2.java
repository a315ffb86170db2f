/*
 * When its view is clicked, opens a Persian-calendar date picker preset to the current Persian
 * year, month and day. The chosen date comes back through DateSetHandler, which writes it into the
 * activity's birth date field.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

class DatePickerClickListener2 implements View.OnClickListener {
    final FindByHandActivity owner;

    DatePickerClickListener2(FindByHandActivity findByHandActivity) {
        this.owner = findByHandActivity;
    }

    @Override
    public void onClick(View view) {
        // A new calendar is built on each click, so the preset date is taken at the moment the
        // dialog opens.
        final PersianCalendar persianCalendar = new PersianCalendar();
        final DatePickerDialog dialog = DatePickerDialog.newInstance(new DateSetHandler(this), persianCalendar.getPersianYear(), persianCalendar.getPersianMonth(), persianCalendar.getPersianDay());
        dialog.show(this.owner.getFragmentManager(), "tpd");
    }
}
