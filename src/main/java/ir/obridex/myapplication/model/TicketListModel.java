/*
 * Maps a JSON response holding a status code and a list of tickets. Each ticket has an id, a
 * subject, a status and a creation time, all kept as strings.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TicketListModel implements Serializable {

    @SerializedName("status")
    private int status;

    @SerializedName("tickets")
    private List<TicketsBean> tickets;

    public int getStatus() {
        return status;
    }

    public List<TicketsBean> getTickets() {
        return tickets;
    }

    public static class TicketsBean implements Serializable {

        @SerializedName("id")
        private String id;

        @SerializedName("subject")
        private String subject;

        /**
         * The ticket's own status, held as a string and separate from the int status of the whole
         * response.
         */
        @SerializedName("status")
        private String status;

        /**
         * Kept as the raw text from the JSON; no date parsing happens here.
         */
        @SerializedName("created_at")
        private String createdAt;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getSubject() {
            return subject;
        }
    }
}
