/*
 * Maps a JSON response with a status code, a message and a list of forms. Each form has an int id,
 * an int paid value, a description string and a register time string.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TreatByHandListModel implements Serializable {

    @SerializedName("forms")
    private List<FormsBean> forms;

    @SerializedName("msg")
    private String msg;

    @SerializedName("status")
    private int status;

    public List<FormsBean> getForms() {
        return forms;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class FormsBean implements Serializable {
        @SerializedName("id")
        private int id;

        /**
         * Paid state held as an int. A missing key reads as 0, which cannot be told apart from an
         * explicit 0 in the data.
         */
        @SerializedName("is_paid")
        private int isPaid;

        @SerializedName("doctor_description")
        private String doctorDescription;

        @SerializedName("register_time")
        private String registerTime;

        public String getDoctorDescription() {
            return doctorDescription;
        }

        public int getId() {
            return id;
        }

        public int getIsPaid() {
            return isPaid;
        }

        public String getRegisterTime() {
            return registerTime;
        }
    }
}
