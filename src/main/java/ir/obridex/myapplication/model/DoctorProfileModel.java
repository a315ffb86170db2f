/*
 * Holds one doctor's profile from the doctor key, next to an int status; DoctorBean carries a
 * name, an image string and a CPropItem list.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DoctorProfileModel implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("doctor")
    private DoctorBean doctor;

    public DoctorBean getDoctor() {
        return doctor;
    }

    public int getStatus() {
        return status;
    }

    public static class DoctorBean implements Serializable {

        @SerializedName("name")
        private String name;
        @SerializedName("doctor_image")
        private String doctorImage;
        /**
         * Named cProp, so its getter is getCProp; a missing c_prop key leaves it null rather than
         * an empty list.
         */
        @SerializedName("c_prop")
        private ArrayList<CPropItem> cProp;

        public ArrayList<CPropItem> getCProp() {
            return cProp;
        }

        public String getDoctorImage() {
            return doctorImage;
        }

        public String getName() {
            return name;
        }

    }
}
