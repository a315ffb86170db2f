/*
 * A calendar day-tap handler that formats the tapped Persian date as year/month/day and asks the
 * activity to load that day's events.
 */
package ir.obridex.myapplication.activity;

import ir.mirrajabi.persiancalendar.core.interfaces.OnDayClickedListener;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;

class DateChangeListener implements OnDayClickedListener {
    final DateActivity activity;

    DateChangeListener(DateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(PersianDate date) {
        // Month and day are not zero-padded, so month 3, day 7 yields year + "/3/7".
        activity.selectedDate = date.getYear() + "/" + date.getMonth() + "/" + date.getDayOfMonth();
        activity.fetchDayEvents(activity.selectedDate);
    }
}
