/*
 * Maps a JSON response with a status code and a list of visits. Each visit has an id, a title, a
 * price, an off price, a main image and an int off percent.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserViewedModel implements Serializable {

    @SerializedName("status")
    private int status;

    /**
     * Declared as ArrayList rather than List. Gson builds an ArrayList for it, and the field stays
     * null when the visits key is absent.
     */
    @SerializedName("visits")
    private ArrayList<VisitsBean> visits;

    public int getStatus() {
        return status;
    }

    public ArrayList<VisitsBean> getVisits() {
        return visits;
    }

    public static class VisitsBean implements Serializable  {

        @SerializedName("id")
        private String id;

        @SerializedName("title")
        private String title;

        @SerializedName("price")
        private String price;

        @SerializedName("off_price")
        private String offPrice;

        @SerializedName("main_image")
        private String mainImage;

        /**
         * The only int in VisitsBean. The prices stay strings, so any percentage worked out from
         * them must parse price and offPrice first.
         */
        @SerializedName("off_percent")
        private int offPercent;

        public String getId() {
            return id;
        }

        public String getMainImage() {
            return mainImage;
        }

        public int getOffPercent() {
            return offPercent;
        }

        public String getOffPrice() {
            return offPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }
    }
}
