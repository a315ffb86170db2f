/*
 * Maps a JSON response with a message, a status code, a url, an int access value and a type
 * string.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateModel implements Serializable {

    @SerializedName("msg")
    private String msg;

    @SerializedName("status")
    private int status;

    @SerializedName("url")
    private String url;

    /**
     * Read from access_app and 0 when the key is absent, so a missing key cannot be told apart
     * from an explicit 0.
     */
    @SerializedName("access_app")
    private int accessApp;

    @SerializedName("type")
    private String type;

    public int getAccessApp() {
        return accessApp;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Empty nested type with no fields.
     */
    public static class SlidersBean implements Serializable {
    }
}
