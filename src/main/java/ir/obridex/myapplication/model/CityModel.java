/*
 * Gson-mapped city list response: a status and entries that each carry a string id and a name.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CityModel implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("city_list")
    private ArrayList<TimesListBean> cityList;

    public ArrayList<TimesListBean> getCityList() {
        return cityList;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Each "city_list" entry uses this type, which holds only an id and a name.
     */
    public static class TimesListBean implements Serializable{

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
