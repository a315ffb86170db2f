/*
 * Gson-mapped ticket conversation: status, an unread count and a list of TicketsBean messages.
 * Each message carries text, an attached file name, a creation time, its author and a profile
 * image.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatModel implements Serializable {

    @SerializedName("status")
    private int status;
    /**
     * The unread count is held as a string, so it must be parsed before any arithmetic or
     * comparison.
     */
    @SerializedName("unread")
    private String unread;
    @SerializedName("tickets")
    private ArrayList<TicketsBean> tickets;

    public int getStatus() {
        return status;
    }

    public ArrayList<TicketsBean> getTickets() {
        return tickets;
    }

    public String getUnread() {
        return unread;
    }


    public static class TicketsBean implements Serializable {

        @SerializedName("message")
        private String message;
        @SerializedName("filename")
        private String filename;
        /**
         * The creation time stays a raw string; no date parsing happens in this class.
         */
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("created_by")
        private String createdBy;
        @SerializedName("profile_image")
        private String profileImage;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getFilename() {
            return filename;
        }

        public String getMessage() {
            return message;
        }

        public String getProfileImage() {
            return profileImage;
        }
    }
}
