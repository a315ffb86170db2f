/*
 * Maps a reservation history response: status, msg and times, an ArrayList of TimesBean entries
 * that each hold an id, start and end times, a reserve date and a price, all as strings.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HistoryReservationModel implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList and callers get that
     * concrete type; a missing key leaves it null.
     */
    @SerializedName("times")
    private ArrayList<TimesBean> times;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<TimesBean> getTimes() {
        return times;
    }

    public static class TimesBean implements Serializable {

        @SerializedName("id")
        private String id;
        @SerializedName("start_time")
        private String startTime;
        @SerializedName("end_time")
        private String endTime;
        @SerializedName("reserve_date")
        private String reserveDate;
        /**
         * A String here, unlike the int prices in DetailOrderModel, so it needs parsing before any
         * arithmetic.
         */
        @SerializedName("price")
        private String price;

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getReserveDate() {
            return reserveDate;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
