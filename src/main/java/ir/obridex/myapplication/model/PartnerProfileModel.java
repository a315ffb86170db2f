/*
 * Gson target for a partner profile: an int status and one AgentBean with full name, phone, file
 * name and a list of CPropItem entries. The partner key maps to the AgentBean type, so the JSON
 * name and the Java class name differ.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PartnerProfileModel implements Serializable {


    @SerializedName("status")
    private int status;
    @SerializedName("partner")
    private AgentBean partner;

    public int getStatus() {
        return status;
    }

    public AgentBean getPartner() {
        return partner;
    }

    public static class AgentBean implements Serializable{

        @SerializedName("fullname")
        private String fullname;
        @SerializedName("phone")
        private String phone;
        @SerializedName("filename")
        private String filename;
        /**
         * Serializing this model reaches every CPropItem in the list, so that write succeeds only
         * if CPropItem is serializable too.
         */
        @SerializedName("c_prop")
        private ArrayList<CPropItem> cProp;

        public String getFullname() {
            return fullname;
        }

        public String getPhone() {
            return phone;
        }

        public String getFilename() {
            return filename;
        }

        public ArrayList<CPropItem> getCProp() {
            return cProp;
        }

    }
}
