/*
 * Holds a doctor list response: status, msg and doctors, each a DoctorsBean with id, name,
 * education, description, visit cost, image, speciality and a CPropItem list. DoctorsBean can also
 * be built by hand through its seven-argument constructor.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetDoctorModel implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("doctors")
    private List<DoctorsBean> doctors;

    public List<DoctorsBean> getDoctors() {
        return doctors;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DoctorsBean implements Serializable {

        @SerializedName("c_prop")
        private List<CPropItem> cProp;
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        /**
         * No getter is declared for education; it is filled only by Gson or by the constructor.
         */
        @SerializedName("education")
        private String education;
        @SerializedName("description")
        private String description;
        @SerializedName("visit_cost")
        private String visitCost;
        @SerializedName("doctor_image")
        private String doctorImage;
        @SerializedName("speciality")
        private String speciality;

        /**
         * Sets every field except cProp, which stays null on hand-built instances, so code reading
         * getCProp must handle null.
         */
        public DoctorsBean(String id, String name, String education, String description, String visitCost, String doctorImage, String speciality) {
            this.id = id;
            this.name = name;
            this.education = education;
            this.description = description;
            this.visitCost = visitCost;
            this.doctorImage = doctorImage;
            this.speciality = speciality;
        }

        public List<CPropItem> getCProp() {
            return cProp;
        }

        public String getDescription() {
            return description;
        }

        public String getDoctorImage() {
            return doctorImage;
        }

        public String getId() {
            return id;
        }

        public String getSpeciality() {
            return speciality;
        }

        public String getVisitCost() {
            return visitCost;
        }

        public String getName() {
            return name;
        }

        /**
         * Declared because the seven-argument constructor removes Java's implicit default one;
         * Gson uses a no-argument constructor when one exists, so parsed instances start with all
         * fields null before JSON values are written in.
         */
        public DoctorsBean() {
        }
    }
}
