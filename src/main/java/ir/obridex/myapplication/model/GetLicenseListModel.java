/*
 * Wraps a license list response: an int status and licenses, each a LicensesBean whose id, title
 * and price are all kept as strings.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetLicenseListModel implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("licenses")
    private List<LicensesBean> licenses;

    public List<LicensesBean> getLicenses() {
        return licenses;
    }

    public int getStatus() {
        return status;
    }

    public static class LicensesBean implements Serializable {

        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        /**
         * A String, so code that sums or compares license prices has to parse it first.
         */
        @SerializedName("price")
        private String price;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }
    }
}
