/*
 * Gson-mapped category response: status, a cart item count and a list of categories, each with an
 * id, a title and an image.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CatModel implements Serializable {

    @SerializedName("status")
    private int status;
    /**
     * Arrives together with the categories; it is 0 when the key is absent.
     */
    @SerializedName("cart_count")
    private int cartCount;
    @SerializedName("categories")
    private ArrayList<CategoriesBean> categories;

    public int getCartCount() {
        return cartCount;
    }

    public ArrayList<CategoriesBean> getCategories() {
        return categories;
    }

    public int getStatus() {
        return status;
    }


    public static class CategoriesBean implements Serializable {

        /**
         * The category id is kept as a string, while BasketModel uses int product ids.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("image")
        private String image;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }
    }
}
