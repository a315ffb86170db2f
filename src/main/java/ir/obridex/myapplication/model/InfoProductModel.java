/*
 * Gson target for a response pairing an int status and msg with a list of attribute/value string
 * pairs, each JSON array element becoming one AttributesBean. Missing keys leave status at 0 and
 * the strings and list at null.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class InfoProductModel implements Serializable{


    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("attributes")
    private ArrayList<AttributesBean> attributes;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<AttributesBean> getAttributes() {
        return attributes;
    }

    /**
     * Each pair is two Strings. The list keeps the JSON array order.
     */
    public static class AttributesBean implements Serializable{

        @SerializedName("value")
        private String value;
        @SerializedName("attribute")
        private String attribute;

        public String getValue() {
            return value;
        }

        public String getAttribute() {
            return attribute;
        }
    }
}
