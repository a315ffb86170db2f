/*
 * Gson target for an address response: status, msg, an int address_id and a list of saved
 * addresses, each element mapped to an AddressesBean. Missing keys leave the ints at 0 and the
 * strings and list at null. Only getters exist; Gson fills the private fields from their
 * @SerializedName keys.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ListAddressModel implements Serializable {


    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    /**
     * addressId is an int at the top level while each AddressesBean.id is a String. Matching one
     * against the other needs a conversion, for example 12 against "12".
     */
    @SerializedName("address_id")
    private int addressId;
    @SerializedName("addresses")
    private ArrayList<AddressesBean> addresses;

    public int getAddressId() {
        return addressId;
    }

    public ArrayList<AddressesBean> getAddresses() {
        return addresses;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Every address field, including the post code and the province and city ids, is a String.
     * Leading zeros in a post code therefore survive exactly as sent.
     */
    public static class AddressesBean implements Serializable{

        @SerializedName("id")
        private String id;
        @SerializedName("address")
        private String address;
        @SerializedName("province_id")
        private String provinceId;
        @SerializedName("city_id")
        private String cityId;
        @SerializedName("deliver_person")
        private String deliverPerson;
        @SerializedName("post_code")
        private String postCode;

        public String getId() {
            return id;
        }

        public String getAddress() {
            return address;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getDeliverPerson() {
            return deliverPerson;
        }

        public String getPostCode() {
            return postCode;
        }
    }
}
