/*
 * Lists a user's exams: an int status and exams, each ExamsBean holding a learning id and title,
 * an answer time, a grade, a status and a license link, all as strings.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetUserExamsModel implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("exams")
    private List<ExamsBean> exams;

    public List<ExamsBean> getExams() {
        return exams;
    }

    public int getStatus() {
        return status;
    }

    public static class ExamsBean implements Serializable {

        @SerializedName("learning_id")
        private String learningId;
        @SerializedName("answer_time")
        private String answerTime;
        @SerializedName("grade")
        private String grade;
        /**
         * This per-exam status is a String and is separate from the int status of the enclosing
         * response; the two come from different JSON levels and are read through getters on
         * different objects.
         */
        @SerializedName("status")
        private String status;
        /**
         * Null when the key is missing, so code opening the link has to check for it.
         */
        @SerializedName("license_link")
        private String licenseLink;
        @SerializedName("learning_title")
        private String learningTitle;

        public String getAnswerTime() {
            return answerTime;
        }

        public String getGrade() {
            return grade;
        }

        public String getLearningId() {
            return learningId;
        }

        public String getLearningTitle() {
            return learningTitle;
        }

        public String getLicenseLink() {
            return licenseLink;
        }

        public String getStatus() {
            return status;
        }
    }
}
