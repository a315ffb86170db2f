/*
 * Exercises the calendar screen opened from the new dashboard's calendar tile. openCalendar waits
 * for the loading dialog to close. goToShahrivar pages forward a month at a time until the header
 * names that month. tapDay clicks the cell tagged with the given day number and waits for that
 * day's request to finish. The tests cover the date format sent for a day, a day with one event
 * and a day with none, and the failure toast when the server is down.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DateActivityTest extends AppTest {

    /** From the dashboard's calendar tile, once today's events have come. */
    static DateActivity openCalendar() {
        start(NewDashboardActivity.class).findViewById(R.id.ll_5).performClick();
        DateActivity date = follow(DateActivity.class);
        // The dialog is non-null and hidden only after the first events request has ended, so
        // returning earlier would race it.
        waitUntil(() -> dialog() != null && !dialog().isShowing());
        return date;
    }

    /** Turns the calendar to Shahrivar (month 6), the month of the physicians' day. */
    static void goToShahrivar(DateActivity date) {
        while (!((TextView) date.findViewById(R.id.txtDate)).getText().toString().startsWith("شهریور")) date.onGoToNextMonth(null);
    }

    private static void tapDay(DateActivity date, int day) {
        ViewGroup calendar = date.findViewById(R.id.persian_calendar);
        // Day cells sit in rows inside the calendar view and carry their day number as an Integer
        // tag; Integer.valueOf(day).equals skips cells whose tag is null or of another type.
        for (int row = 0; row < calendar.getChildCount(); row++) {
            ViewGroup cells = (ViewGroup) calendar.getChildAt(row);
            for (int i = 0; i < cells.getChildCount(); i++) {
                if (Integer.valueOf(day).equals(cells.getChildAt(i).getTag())) cells.getChildAt(i).performClick();
            }
        }
        // Each tap starts a request under a dialog, so the next check waits for the dialog to
        // close.
        waitUntil(() -> !dialog().isShowing());
    }

    @Test
    public void aTappedDayShowsItsEventsAndADayWithoutEventsSaysSo() {
        DateActivity date = openCalendar();
        goToShahrivar(date);
        tapDay(date, 1);
        // The year is taken from the header by stripping every non-digit, so for a header whose
        // only digits are the year, the expected date is year/6/1, with month and day not
        // zero-padded.
        String year = ((TextView) date.findViewById(R.id.txtDate)).getText().toString().replaceAll("\\D", "");
        assertEquals(year + "/6/1", server.lastRequest("app.example/api/get-day-events").get("date"));
        RecyclerView events = date.findViewById(R.id.rv_events);
        assertEquals(1, events.getAdapter().getItemCount());
        // The single event is looked up by its title, to show it is the one expected.
        row(events, "روز بزرگداشت ابوعلی سینا و روز پزشک");
        assertEquals(View.GONE, date.findViewById(R.id.txt_no_event).getVisibility());

        // Day 2 has no events, so the list hides, the empty text shows and a toast repeats that
        // text.
        tapDay(date, 2);
        assertEquals(View.VISIBLE, date.findViewById(R.id.txt_no_event).getVisibility());
        assertEquals(View.GONE, events.getVisibility());
        assertEquals("رویدادی برای این روز ثبت نشده است", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoConnectionTheCalendarSaysSo() {
        // Stopping the server before opening makes the first events request fail, which the
        // calendar reports with the network-failure string.
        server.stop();
        DateActivity date = openCalendar();
        assertEquals(date.getString(R.string.network_connection_fail), ShadowToast.getTextOfLatestToast());
    }
}
