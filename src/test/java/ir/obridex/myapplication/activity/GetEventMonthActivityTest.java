/*
 * Opens the month's events from the calendar after moving it to Shahrivar, then checks the list
 * and the date sent to the server.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;

public class GetEventMonthActivityTest extends AppTest {

    @Test
    public void theMonthsEventsAreListedWithTheirDays() {
        DateActivity date = DateActivityTest.openCalendar();
        DateActivityTest.goToShahrivar(date);
        String month = ((TextView) date.findViewById(R.id.txtDate)).getText().toString();
        date.showDataMonth(null);
        GetEventMonthActivity events = follow(GetEventMonthActivity.class);
        // The events are in once the loading dialog closes.
        waitUntil(() -> !dialog().isShowing());

        assertEquals("رویداد های " + month, ((TextView) events.findViewById(R.id.txtTitlePage)).getText().toString());
        RecyclerView list = events.findViewById(R.id.rv_events_month);
        assertEquals(2, list.getAdapter().getItemCount());
        // The matching row shows the day of the month, 5, then the event's title.
        assertEquals("[5, روز بزرگداشت محمد بن زکریای رازی و روز داروسازی]", texts(row(list, "رازی")).toString());
        // Stripping the non-digits from the month label keeps its year, so the date sent is that
        // year followed by /6/1, the first day of the sixth month.
        assertEquals(month.replaceAll("\\D", "") + "/6/1", server.lastRequest("shop.example/api/get-month-events").get("date"));
    }
}
