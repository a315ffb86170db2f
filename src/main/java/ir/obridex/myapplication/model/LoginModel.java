/*
 * Gson target for a login response: status, msg, an int login value, a verify_code string and a
 * nested User block. The User block holds an auth key, a first name and two invite codes. User is
 * null when the user key is absent, so check it before reading the auth key.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginModel implements Serializable {
    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    /**
     * login is an int, so an absent key reads as 0, the same as a sent 0.
     */
    @SerializedName("login")
    private int login;
    @SerializedName("verify_code")
    private String verifyCode;
    @SerializedName("user")
    private User user;

    public int getLogin() {
        return login;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public User getUser() {
        return user;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public static class User implements Serializable {

        @SerializedName("auth_key")
        private String authKey;
        @SerializedName("first_name")
        private String firstName;
        /**
         * registered_invite_code and person_invite_code are two separate strings, and nothing here
         * compares them.
         */
        @SerializedName("registered_invite_code")
        private String registeredInviteCode;
        @SerializedName("person_invite_code")
        private String personInviteCode;

        public String getAuthKey() {
            return authKey;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getRegisteredInviteCode() {
            return registeredInviteCode;
        }

        public String getPersonInviteCode() {
            return personInviteCode;
        }


    }
}
