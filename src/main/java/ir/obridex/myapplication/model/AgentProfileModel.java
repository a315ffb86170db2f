/*
 * Gson maps a response that holds a status code and one agent: full name, phone, a file name and a
 * list of CPropItem title/value pairs. Serializable lets the object be put into Intents or Bundles
 * whole.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AgentProfileModel implements Serializable {

    /**
     * Gson leaves this at 0 when the key is absent.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("agent")
    private AgentBean agent;

    public AgentBean getAgent() {
        return agent;
    }

    public int getStatus() {
        return status;
    }


    public static class AgentBean implements Serializable {

        @SerializedName("fullname")
        private String fullname;
        @SerializedName("phone")
        private String phone;
        @SerializedName("filename")
        private String filename;
        /**
         * Maps the "c_prop" key to cProps. When the key is absent the list stays null, so callers
         * of getCProps must check for null.
         */
        @SerializedName("c_prop")
        private ArrayList<CPropItem> cProps;

        public ArrayList<CPropItem> getCProps() {
            return cProps;
        }

        public String getFilename() {
            return filename;
        }

        public String getFullname() {
            return fullname;
        }

        public String getPhone() {
            return phone;
        }
    }
}
