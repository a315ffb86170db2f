/*
 * Holds a server reply parsed by Gson: a status code and a list of time entries from "time_list",
 * each with only a name. Both types are Serializable, so they can be passed in an Intent or a
 * Bundle.
 */
package ir.obridex.myapplication.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TimesModel implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("time_list")
    private ArrayList<TimeListBean> timeList;

    public int getStatus() {
        return status;
    }
    public ArrayList<TimeListBean> getTimeList() {
        return timeList;
    }


    public static class TimeListBean implements Serializable {

        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }


    }
}
