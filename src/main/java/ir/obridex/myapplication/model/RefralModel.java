/*
 * Maps a JSON response holding a message, an amount, an invited count, the user's first name and a
 * list of product title and price pairs. The amount and the product prices stay strings. The
 * invited count and status are ints and read 0 when their keys are absent.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RefralModel implements Serializable{

    @SerializedName("msg")
    private String msg;

    @SerializedName("amount")
    private String amount;

    @SerializedName("invited")
    private int invited;

    @SerializedName("user")
    private User user;

    @SerializedName("status")
    private int status;

    @SerializedName("products")
    private List<ProductsItem> products;

    public String getAmount() {
        return amount;
    }

    public int getInvited() {
        return invited;
    }

    public String getMsg() {
        return msg;
    }

    public List<ProductsItem> getProducts() {
        return products;
    }

    public int getStatus() {
        return status;
    }

    public User getUser() {
        return user;
    }

    /**
     * Declared as an inner class rather than a static one, so each instance holds a hidden
     * reference to an enclosing RefralModel, and Java serialization writes that enclosing object
     * along with it.
     */
    public class ProductsItem implements Serializable{

        @SerializedName("price")
        private String price;

        @SerializedName("title")
        private String title;

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }
    }

    public class User implements Serializable{

        @SerializedName("first_name")
        private String firstName;

        public String getFirstName() {
            return firstName;
        }
    }
}
