/*
 * Maps a partner list response: msg, status and partners, each a PartnersItem with address,
 * filename, description, id, fullname and a CPropItem list. Its fields match AgentsBean in
 * GetAgentsModel minus rate.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetPartnerModel implements Serializable {

    @SerializedName("msg")
    private String msg;
    @SerializedName("partners")
    private List<PartnersItem> partners;
    @SerializedName("status")
    private int status;

    public String getMsg() {
        return msg;
    }

    public List<PartnersItem> getPartners() {
        return partners;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Declared as a non-static inner class, so outside code can construct one only through a
     * GetPartnerModel instance; parsed items come from Gson.
     */
    public class PartnersItem implements Serializable {

        @SerializedName("address")
        private String address;
        @SerializedName("filename")
        private String filename;
        @SerializedName("description")
        private String description;
        @SerializedName("id")
        private String id;
        @SerializedName("fullname")
        private String fullname;
        @SerializedName("c_prop")
        private List<CPropItem> cProp;

        public String getAddress() {
            return address;
        }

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
    }
}
