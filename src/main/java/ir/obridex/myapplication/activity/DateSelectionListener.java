package ir.obridex.myapplication.activity;

import ir.mirrajabi.persiancalendar.a.b.d_2;
import ir.mirrajabi.persiancalendar.a.c.e_2;

class DateSelectionListener implements d_2 {
    final DateActivity activity;

    DateSelectionListener(DateActivity activity) {
        this.activity = activity;
    }

    /**
     * b() is used as a 1-based index, so 1 maps to monthNames[0].
     */
    @Override
    public void a(e_2 date) {
        String month = activity.monthNames[date.b() - 1];
        activity.dateText.setText(month + " ماه " + date.c());
        // Unpadded, unlike DateUpdateRunnable, so month 3 gives "…/3/…".
        activity.selectedDate = date.c() + "/" + date.b() + "/" + date.a();
    }
}
