/*
 * Gson target for a paged product listing: status, msg, total_page, cart_count, a category list
 * and a product list. Each array element is mapped to the nested CategoriesBean or ProductsBean.
 * Only getters exist, and every field is filled by Gson from its @SerializedName key.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ListPro implements Serializable{


    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    /**
     * totalPage is 0 when total_page is absent, so absence and a sent 0 cannot be told apart.
     */
    @SerializedName("total_page")
    private int totalPage;
    @SerializedName("cart_count")
    private int cartCount;
    /**
     * Same keys as HomeModel.CategoriesBean, but it is a distinct class, so the two are not
     * interchangeable.
     */
    @SerializedName("categories")
    private ArrayList<CategoriesBean> categories;
    @SerializedName("products")
    private ArrayList<ProductsBean> products;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getCartCount() {
        return cartCount;
    }

    public ArrayList<CategoriesBean> getCategories() {
        return categories;
    }

    public ArrayList<ProductsBean> getProducts() {
        return products;
    }

    public static class CategoriesBean implements Serializable{

        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A lighter product entry than the home beans. It has six keys: an int off_percent, String
     * price and off_price, and image rather than main_image.
     */
    public static class ProductsBean implements Serializable{

        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("off_percent")
        private int offPercent;
        @SerializedName("price")
        private String price;
        @SerializedName("off_price")
        private String offPrice;
        @SerializedName("image")
        private String image;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getOffPercent() {
            return offPercent;
        }

        public String getPrice() {
            return price;
        }

        public String getOffPrice() {
            return offPrice;
        }

        public String getImage() {
            return image;
        }
    }
}
