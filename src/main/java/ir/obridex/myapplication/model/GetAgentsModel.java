/*
 * Gson target for an agents list: status, msg and an agents array whose entries become AgentsBean
 * objects. Every agent field, including id and rate, is held as a String, so numeric JSON values
 * are kept as text and any arithmetic needs an explicit parse. The CPropItem list is declared as
 * List, so Gson supplies its own list implementation.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetAgentsModel implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("agents")
    private List<AgentsBean> agents;

    public List<AgentsBean> getAgents() {
        return agents;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class AgentsBean implements Serializable {

        @SerializedName("id")
        private String id;
        @SerializedName("fullname")
        private String fullname;
        @SerializedName("address")
        private String address;
        @SerializedName("description")
        private String description;
        @SerializedName("filename")
        private String filename;
        @SerializedName("rate")
        private String rate;
        @SerializedName("c_prop")
        private List<CPropItem> cProp;

        public String getAddress() {
            return address;
        }

        /**
         * Returns null, not an empty list, when the agent entry had no c_prop key.
         */
        public List<CPropItem> getCProp() {
            return cProp;
        }

        public String getDescription() {
            return description;
        }

        public String getFilename() {
            return filename;
        }

        public String getFullname() {
            return fullname;
        }

        public String getId() {
            return id;
        }

        public String getRate() {
            return rate;
        }
    }
}
