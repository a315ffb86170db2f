/*
 * Gson-mapped date response: status, message, a list of events that each carry only a title, and
 * "ghamar_days" as a plain list of strings.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DateModel implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("events")
    private ArrayList<EventsBean> events;
    /**
     * Kept as raw strings from the server; no conversion or validation happens here.
     */
    @SerializedName("ghamar_days")
    private List<String> ghamarDays;

    public ArrayList<EventsBean> getEvents() {
        return events;
    }

    public List<String> getGhamarDays() {
        return ghamarDays;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }


    /**
     * Each event holds just its title string.
     */
    public static class EventsBean implements Serializable {

        @SerializedName("title")
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
