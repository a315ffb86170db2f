/*
 * Holds a winners response: status, msg and a winners list of WinnersBean entries, each with a
 * full name and a mobile string.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetWinnerModel implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("winners")
    private List<WinnersBean> winners;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public List<WinnersBean> getWinners() {
        return winners;
    }

    public static class WinnersBean implements Serializable {

        @SerializedName("full_name")
        private String fullName;
        /**
         * A String, so a number sent as text keeps its leading zeros, which an int field would
         * drop.
         */
        @SerializedName("mobile")
        private String mobile;

        public String getFullName() {
            return fullName;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
