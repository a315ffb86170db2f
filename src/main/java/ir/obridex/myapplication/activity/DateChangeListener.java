package ir.obridex.myapplication.activity;

import ir.mirrajabi.persiancalendar.a.b.a_2;
import ir.mirrajabi.persiancalendar.a.c.e_2;

class DateChangeListener implements a_2 {
    final DateActivity activity;

    DateChangeListener(DateActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the changed date, then fetches that day's events.
     */
    @Override
    public void a(e_2 date) {
        // Unpadded, so month 3 gives "…/3/…", unlike DateUpdateRunnable.
        activity.selectedDate = date.c() + "/" + date.b() + "/" + date.a();
        activity.fetchDayEvents(activity.selectedDate);
    }
}
