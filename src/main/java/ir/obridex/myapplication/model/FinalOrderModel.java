/*
 * Result of finalizing an order: int amounts for total, post, payment and discount, plus status, a
 * message, a description and a list of gift products. Gson fills each field from the key in its
 * annotation. Each gift entry is a GiftProductsBean whose title, product id, description, image
 * and type are all strings.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FinalOrderModel implements Serializable {

    @SerializedName("status")
    private int status;
    /**
     * All four amounts are int, so an absent key reads as 0 and a value that does not fit in an
     * int cannot be parsed.
     */
    @SerializedName("total_price")
    private int totalPrice;
    @SerializedName("post_price")
    private int postPrice;
    @SerializedName("payment_price")
    private int paymentPrice;
    @SerializedName("discount")
    private int discount;
    @SerializedName("msg")
    private String msg;
    /**
     * The annotation key is discription, so getDescription returns a value only when the response
     * uses that exact key; changing the annotation changes which key is read.
     */
    @SerializedName("discription")
    private String description;
    @SerializedName("gift_products")
    private List<GiftProductsBean> giftProducts;

    public int getDiscount() {
        return discount;
    }

    public String getDescription() {
        return description;
    }

    public List<GiftProductsBean> getGiftProducts() {
        return giftProducts;
    }

    public String getMsg() {
        return msg;
    }

    public int getPaymentPrice() {
        return paymentPrice;
    }

    public int getPostPrice() {
        return postPrice;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    /**
     * Gift fields are all strings, including productId and type, so numeric JSON values arrive as
     * text.
     */
    public static class GiftProductsBean implements Serializable{

        @SerializedName("title")
        private String title;
        @SerializedName("product_id")
        private String productId;
        @SerializedName("description")
        private String description;
        @SerializedName("main_image")
        private String mainImage;
        @SerializedName("type")
        private String type;

        public String getDescription() {
            return description;
        }

        public String getMainImage() {
            return mainImage;
        }

        public String getProductId() {
            return productId;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
