/*
 * Updates the calendar header when the visible month changes, showing the Persian month name and
 * the year. It also records the date in selectedDate, but fetches no events.
 */
package ir.obridex.myapplication.activity;

import ir.mirrajabi.persiancalendar.core.interfaces.OnMonthChangedListener;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;

class DateSelectionListener implements OnMonthChangedListener {
    final DateActivity activity;

    DateSelectionListener(DateActivity activity) {
        this.activity = activity;
    }

    /**
     * getMonth() is used as a 1-based index, so 1 maps to monthNames[0].
     */
    @Override
    public void onChanged(PersianDate date) {
        String month = activity.monthNames[date.getMonth() - 1];
        // The header reads as the month name, the Persian word for month, then the year.
        activity.dateText.setText(month + " ماه " + date.getYear());
        // This string is unpadded, as in the day-tap handler.
        activity.selectedDate = date.getYear() + "/" + date.getMonth() + "/" + date.getDayOfMonth();
    }
}
