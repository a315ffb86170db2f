/*
 * Maps a comments response: status, msg, a credit_award string and a list of CommentsBean entries.
 * Each comment may carry a list of ReplayForItem objects that hold only reply content. Nesting
 * runs three levels, response to comment to reply, and every class in that tree implements
 * Serializable.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetCommentModel implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("credit_award")
    private String creditAward;
    @SerializedName("comments")
    private List<CommentsBean> comments;

    public List<CommentsBean> getComments() {
        return comments;
    }

    public String getCreditAward() {
        return creditAward;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class CommentsBean implements Serializable {
        /**
         * id is the only int among the comment fields; rate and comment_time stay strings and are
         * returned unparsed.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("commenter_name")
        private String commenterName;
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;
        @SerializedName("rate")
        private String rate;
        @SerializedName("comment_time")
        private String commentTime;
        /**
         * A comment without a replay_for key keeps replayFor null, so code walking replies must
         * guard before iterating.
         */
        @SerializedName("replay_for")
        private List<ReplayForItem> replayFor;

        public String getCommentTime() {
            return commentTime;
        }

        public String getCommenterName() {
            return commenterName;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getRate() {
            return rate;
        }

        public List<ReplayForItem> getReplayFor() {
            return replayFor;
        }

        public String getTitle() {
            return title;
        }

        public static class ReplayForItem implements Serializable {
            @SerializedName("content")
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
