// Stand-in for the unserved Persian calendar view library: a calendar view's listeners and today's Persian date.
package ir.mirrajabi.persiancalendar.core;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import ir.mirrajabi.persiancalendar.core.interfaces.OnDayClickedListener;
import ir.mirrajabi.persiancalendar.core.interfaces.OnMonthChangedListener;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;

public class PersianCalendarHandler {
    private OnDayClickedListener onDayClickedListener;
    private OnMonthChangedListener onMonthChangedListener;

    // The Jalali conversion is the date picker stand-in's PersianCalendar (months 0-11 there).
    public PersianDate getToday() {
        PersianCalendar today = new PersianCalendar();
        return new PersianDate(today.getPersianYear(), today.getPersianMonth() + 1, today.getPersianDay());
    }

    public OnDayClickedListener getOnDayClickedListener() {
        return onDayClickedListener;
    }

    public void setOnDayClickedListener(OnDayClickedListener onDayClickedListener) {
        this.onDayClickedListener = onDayClickedListener;
    }

    public OnMonthChangedListener getOnMonthChangedListener() {
        return onMonthChangedListener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener onMonthChangedListener) {
        this.onMonthChangedListener = onMonthChangedListener;
    }
}
