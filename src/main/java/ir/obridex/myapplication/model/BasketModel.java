/*
 * Gson-mapped cart response: status, message, payment price and a list of CardListBean lines, each
 * with product id, title, count, price, off price, off percent, part and image. Getters only
 * return the parsed values; nothing is computed here.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BasketModel implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    /**
     * Read as an int; a fractional JSON number here makes Gson parsing fail.
     */
    @SerializedName("payment_price")
    private int paymentPrice;
    /**
     * Null when "card_list" is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("card_list")
    private ArrayList<CardListBean> cardList;


    public ArrayList<CardListBean> getCardList() {
        return cardList;
    }

    public String getMsg() {
        return msg;
    }

    public int getPaymentPrice() {
        return paymentPrice;
    }

    public int getStatus() {
        return status;
    }


    /**
     * One product line of the cart, as sent by the server.
     */
    public static class CardListBean implements Serializable {

        @SerializedName("product_id")
        private int productId;
        @SerializedName("title")
        private String title;
        @SerializedName("count")
        private int count;
        @SerializedName("price")
        private int price;
        /**
         * off_price and off_percent are both taken from the server; neither is derived from the
         * other or from price in this class.
         */
        @SerializedName("off_price")
        private int offPrice;
        @SerializedName("part")
        private String part;
        @SerializedName("off_percent")
        private int offPercent;
        @SerializedName("image")
        private String image;

        public int getCount() {
            return count;
        }

        public String getImage() {
            return image;
        }

        public int getOffPercent() {
            return offPercent;
        }

        public int getOffPrice() {
            return offPrice;
        }

        public String getPart() {
            return part;
        }

        public int getPrice() {
            return price;
        }

        public int getProductId() {
            return productId;
        }

        public String getTitle() {
            return title;
        }
    }
}
