/*
 * Gson target for a competitions list: status, msg and a List of CompetitionsBean. Each
 * CompetitionsBean holds an int id plus string title, times, file name, quiz answer, awards and
 * participate value. A CompetitionsBean can also be built by hand through its eight-argument
 * constructor. Gson uses the empty constructor when one exists.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchModel implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("competitions")
    private List<CompetitionsBean> competitions;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<CompetitionsBean> getCompetitions() {
        return competitions;
    }

    public static class CompetitionsBean implements Serializable {

        /**
         * id is an int, so a non-numeric JSON id makes the parse throw. An absent id reads as 0.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        /**
         * start_time and end_time stay as raw strings; no date parsing happens here.
         */
        @SerializedName("end_time")
        private String endTime;
        @SerializedName("description")
        private String description;
        @SerializedName("start_time")
        private String startTime;
        @SerializedName("filename")
        private String filename;
        @SerializedName("quiz_answer")
        private String quizAnswer;
        @SerializedName("awards")
        private String awards;
        @SerializedName("participate")
        private String participate;

        /**
         * Parameters run id, title, description, awards, startTime, endTime, filename,
         * participate, which is not the field order. quizAnswer is not a parameter, so it stays
         * null on this path.
         */
        public CompetitionsBean(int id, String title, String description, String awards, String startTime, String endTime, String filename, String participate) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.awards = awards;
            this.startTime = startTime;
            this.endTime = endTime;
            this.filename = filename;
            this.participate = participate;
        }

        /**
         * Needed because declaring the eight-argument constructor removes Java's implicit
         * no-argument one. This leaves every field at its default until Gson or a caller fills it.
         */
        public CompetitionsBean() {
        }

        public String getParticipate() {
            return participate;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getFilename() {
            return filename;
        }

        public String getQuizAnswer() {
            return quizAnswer;
        }

        public String getAwards() {
            return awards;
        }
    }
}
