/*
 * Wraps a JSON response that carries a status code and a list of provinces, each an id and name
 * pair held in ProvinceListBean. Gson fills the fields from the annotated keys.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProvinceModel implements Serializable{

    @SerializedName("status")
    private int status;

    /**
     * This is null, not empty, when the response has no province_list key, so check it before
     * iterating.
     */
    @SerializedName("province_list")
    private ArrayList<ProvinceListBean> provinceList;

    public ArrayList<ProvinceListBean> getProvinceList() {
        return provinceList;
    }

    public int getStatus() {
        return status;
    }

    public static class ProvinceListBean implements Serializable{

        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
