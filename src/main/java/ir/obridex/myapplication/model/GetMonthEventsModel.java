/*
 * Holds a month's events response: status, msg and an events list, each EventsBean pairing a title
 * with a day value.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetMonthEventsModel implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("events")
    private List<EventsBean> events;

    public List<EventsBean> getEvents() {
        return events;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class EventsBean implements Serializable {

        @SerializedName("title")
        private String title;
        /**
         * A String, so Gson accepts either a JSON number or text here and keeps it unparsed.
         */
        @SerializedName("day")
        private String day;

        public String getDay() {
            return day;
        }

        public String getTitle() {
            return title;
        }
    }
}
