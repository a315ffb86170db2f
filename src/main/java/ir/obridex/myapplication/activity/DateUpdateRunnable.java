package ir.obridex.myapplication.activity;

import ir.mirrajabi.persiancalendar.a.c.e_2;

class DateUpdateRunnable implements Runnable {
    final DateActivity activity;
    final e_2 date;

    DateUpdateRunnable(DateActivity activity, e_2 date) {
        this.activity = activity;
        this.date = date;
    }

    @Override
    public void run() {
        // The month is zero-padded to two digits: 3 becomes "03", 11 stays "11".
        int monthValue = date.b();
        String month = monthValue < 10 ? "0" + monthValue : String.valueOf(monthValue);
        activity.selectedDate = date.c() + "/" + month + "/" + date.a();
        activity.fetchDayEvents(activity.selectedDate);
    }
}
