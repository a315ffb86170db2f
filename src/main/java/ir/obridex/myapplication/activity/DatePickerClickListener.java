/*
 * Opens a Persian-calendar date picker that starts on today's Persian date. The picked date goes
 * to ProfileDateSetListener, which receives this listener and reaches EditProfileActivity through
 * it.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

class DatePickerClickListener implements View.OnClickListener {

    final EditProfileActivity activity;

    DatePickerClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PersianCalendar now = new PersianCalendar();
        DatePickerDialog datePickerDialog =
                DatePickerDialog.newInstance(
                        new ProfileDateSetListener(this),
                        now.getPersianYear(),
                        now.getPersianMonth(),
                        now.getPersianDay()
                );
        // The picker is a framework dialog fragment, so it uses the activity's framework
        // FragmentManager, tagged "tpd".
        datePickerDialog.show(activity.getFragmentManager(), "tpd");
    }

}
