/*
 * Gson target for an order-detail response: the top-level status, factor_status and msg keys fill
 * int and String fields, and each element of the detail array becomes a Detail. Both classes
 * implement Serializable, so a parsed order can also go through Java serialization.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DetailOrderModel implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("factor_status")
    private int factorStatus;
    @SerializedName("detail")
    private ArrayList<Detail> detail;
    @SerializedName("msg")
    private String msg;

    public ArrayList<Detail> getDetail() {
        return detail;
    }

    public int getFactorStatus() {
        return factorStatus;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Each Detail holds one ordered item; price and offPrice are int while discount stays a
     * String. A missing key leaves an int at 0 and a String at null, and a JSON price that is not
     * a whole number makes the Gson parse fail.
     */
    public static class Detail implements Serializable {

        @SerializedName("goods_no")
        private String goodsNo;
        @SerializedName("discount")
        private String discount;
        @SerializedName("price")
        private int price;
        @SerializedName("off_price")
        private int offPrice;
        @SerializedName("image")
        private String image;
        @SerializedName("title")
        private String title;

        public String getDiscount() {
            return discount;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getImage() {
            return image;
        }

        public int getOffPrice() {
            return offPrice;
        }

        public int getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }
    }
}
