/*
 * Gson target for a payment response with status, msg, a price string and a url string; missing
 * keys leave 0 or null.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayFactorModel implements Serializable {


    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("price")
    private String price;
    /**
     * url is returned exactly as sent; nothing here checks its form.
     */
    @SerializedName("url")
    private String url;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }
}
