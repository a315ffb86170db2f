/*
 * Maps a discount-list response: msg, status and a data array whose elements become DataItem
 * objects, each holding a discount code, title and end date as strings.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscountModel {

    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private List<DataItem> data;
    @SerializedName("status")
    private int status;

    public List<DataItem> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Declared as a non-static inner class, so outside code can build one only through a
     * DiscountModel instance; neither class here implements Serializable.
     */
    public class DataItem {

        @SerializedName("end_date")
        private String endDate;
        @SerializedName("discount_code")
        private String discountCode;
        @SerializedName("title")
        private String title;

        public String getDiscountCode() {
            return discountCode;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getTitle() {
            return title;
        }
    }
}
