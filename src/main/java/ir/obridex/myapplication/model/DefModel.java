/*
 * Holds only a status code and a message, both read by Gson from a response.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DefModel implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }


}
