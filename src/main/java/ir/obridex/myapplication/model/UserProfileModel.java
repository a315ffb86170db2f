/*
 * Maps a JSON response with a status code and one user's profile, held in UserBean. Every profile
 * value is kept as a string, including numeric ones such as weight, height and bmi, so callers
 * must parse them before any calculation. A missing user object leaves user null, and each absent
 * profile key leaves its field null.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfileModel implements Serializable{

    @SerializedName("status")
    private int status;

    /**
     * Null when the response has no user object, so check it before calling any UserBean getter.
     */
    @SerializedName("user")
    private UserBean user;

    public int getStatus() {
        return status;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Declared static, so Gson can create it on its own. It has getters only, so a profile read
     * from JSON cannot be changed through this class.
     */
    public static class UserBean implements Serializable {

        @SerializedName("first_name")
        private String firstName;

        @SerializedName("email")
        private String email;

        @SerializedName("phone")
        private String phone;

        @SerializedName("address")
        private String address;

        @SerializedName("post_code")
        private String postCode;

        @SerializedName("avatar")
        private String avatar;

        @SerializedName("mezaj")
        private String mezaj;

        @SerializedName("blood_type")
        private String bloodType;

        @SerializedName("marriage")
        private String marriage;

        /**
         * Weight, height and bmi arrive as three separate strings. Nothing here recomputes bmi
         * from the other two, so the three can disagree if the data does.
         */
        @SerializedName("weight")
        private String weight;

        @SerializedName("height")
        private String height;

        @SerializedName("bmi")
        private String bmi;

        @SerializedName("weather")
        private String weather;

        @SerializedName("education")
        private String education;

        @SerializedName("disease_history")
        private String diseaseHistory;

        @SerializedName("father_name")
        private String fatherName;

        @SerializedName("gender")
        private String gender;

        /**
         * Raw date text; no format is enforced or parsed here.
         */
        @SerializedName("birth_date")
        private String birthDate;

        public String getAddress() {
            return address;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getBloodType() {
            return bloodType;
        }

        public String getBmi() {
            return bmi;
        }

        public String getDiseaseHistory() {
            return diseaseHistory;
        }

        public String getEducation() {
            return education;
        }

        public String getEmail() {
            return email;
        }

        public String getFatherName() {
            return fatherName;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getGender() {
            return gender;
        }

        public String getHeight() {
            return height;
        }

        public String getMarriage() {
            return marriage;
        }

        public String getMezaj() {
            return mezaj;
        }

        public String getPhone() {
            return phone;
        }

        public String getPostCode() {
            return postCode;
        }

        public String getWeather() {
            return weather;
        }

        public String getWeight() {
            return weight;
        }
    }
}
