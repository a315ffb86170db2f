// Stand-in for the unserved Persian calendar view library: one Persian month as a grid of days (Saturday first, right to left) that reports tapped days and month changes to its handler.
package ir.mirrajabi.persiancalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import ir.mirrajabi.persiancalendar.core.PersianCalendarHandler;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;

import java.util.Calendar;

public class PersianCalendarView extends LinearLayout {
    private static final String[] WEEK_DAYS = {"ش", "ی", "د", "س", "چ", "پ", "ج"};
    private final PersianCalendarHandler calendar = new PersianCalendarHandler();
    private final TextView[] days = new TextView[42];
    private int year;
    private int month;

    public PersianCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setLayoutDirection(LAYOUT_DIRECTION_RTL);
        for (int row = -1; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int column = 0; column < 7; column++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, 16, 0, 16);
                if (row < 0) {
                    cell.setText(WEEK_DAYS[column]);
                } else {
                    days[row * 7 + column] = cell;
                    cell.setOnClickListener(this::onDayClick);
                }
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line);
        }
        PersianDate today = calendar.getToday();
        show(today.getYear(), today.getMonth());
    }

    public PersianCalendarHandler getCalendar() {
        return calendar;
    }

    public void goToNextMonth() {
        changeTo(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    public void goToPreviousMonth() {
        changeTo(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    public void goToToday() {
        PersianDate today = calendar.getToday();
        changeTo(today.getYear(), today.getMonth());
    }

    private void changeTo(int year, int month) {
        show(year, month);
        if (calendar.getOnMonthChangedListener() != null) {
            calendar.getOnMonthChangedListener().onChanged(new PersianDate(year, month, 1));
        }
    }

    private void show(int year, int month) {
        this.year = year;
        this.month = month;
        PersianCalendar first = new PersianCalendar();
        first.setPersianDate(year, month - 1, 1);
        // Calendar counts Sunday 1 ... Saturday 7: Saturday opens the Persian week.
        int offset = first.get(Calendar.DAY_OF_WEEK) % 7;
        int length = month <= 6 ? 31 : month <= 11 || first.isPersianLeapYear() ? 30 : 29;
        PersianDate today = calendar.getToday();
        for (int i = 0; i < days.length; i++) {
            int day = i - offset + 1;
            boolean inMonth = day >= 1 && day <= length;
            days[i].setText(inMonth ? String.valueOf(day) : "");
            days[i].setTag(inMonth ? day : null);
            days[i].setBackgroundColor(Color.TRANSPARENT);
            days[i].setTypeface(inMonth && year == today.getYear() && month == today.getMonth() && day == today.getDayOfMonth() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    private void onDayClick(View cell) {
        if (cell.getTag() == null) {
            return;
        }
        for (TextView day : days) {
            day.setBackgroundColor(day == cell ? Color.LTGRAY : Color.TRANSPARENT);
        }
        if (calendar.getOnDayClickedListener() != null) {
            calendar.getOnDayClickedListener().onClick(new PersianDate(year, month, (Integer) cell.getTag()));
        }
    }
}
