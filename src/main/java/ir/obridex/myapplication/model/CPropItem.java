/*
 * A title and value string pair read by Gson; AgentProfileModel keeps a list of these.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CPropItem implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("value")
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
