/*
 * A runnable that builds selectedDate from a stored Persian date and fetches that day's events.
 * Unlike the other date handlers, it zero-pads the month.
 */
package ir.obridex.myapplication.activity;

import ir.mirrajabi.persiancalendar.core.models.PersianDate;

class DateUpdateRunnable implements Runnable {
    final DateActivity activity;
    final PersianDate date;

    DateUpdateRunnable(DateActivity activity, PersianDate date) {
        this.activity = activity;
        this.date = date;
    }

    @Override
    public void run() {
        int monthValue = date.getMonth();
        // Months below 10 get a leading zero, so 3 becomes "03" while 11 stays "11". The day is
        // left unpadded.
        String month = monthValue < 10 ? "0" + monthValue : String.valueOf(monthValue);
        activity.selectedDate = date.getYear() + "/" + month + "/" + date.getDayOfMonth();
        activity.fetchDayEvents(activity.selectedDate);
    }
}
