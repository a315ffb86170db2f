/*
 * Gson target for a question set: status, msg, an int is_passed, a score string and a list of
 * questions. Each QuestionsBean holds a tag, a body, a source file and its own list of Options
 * with an id and text. The nesting mirrors the JSON: the response, then the questions array, then
 * a per-question options array.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchQuestionsModel implements Serializable {


    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    /**
     * isPassed is an int, so an absent key reads as 0. score is a String and reads null instead.
     */
    @SerializedName("is_passed")
    private int isPassed;
    @SerializedName("score")
    private String score;
    @SerializedName("questions")
    private ArrayList<QuestionsBean> questions;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getIsPassed() {
        return isPassed;
    }

    public String getScore() {
        return score;
    }

    public ArrayList<QuestionsBean> getQuestions() {
        return questions;
    }

    public static class QuestionsBean implements Serializable {

        @SerializedName("tag")
        private String tag;
        @SerializedName("question_body")
        private String questionBody;
        @SerializedName("source_file")
        private String sourceFile;
        /**
         * options is null when the key is absent and empty for []. Handle both before indexing
         * into it.
         */
        @SerializedName("options")
        private ArrayList<Options> options;

        /**
         * Static nested class inside QuestionsBean. Outside code names it
         * MatchQuestionsModel.QuestionsBean.Options.
         */
        public static class Options implements Serializable {

            @SerializedName("id")
            private String id;
            @SerializedName("question_option")
            private String questionOption;

            public String getId() {
                return id;
            }

            public String getQuestionOption() {
                return questionOption;
            }
        }

        public String getTag() {
            return tag;
        }

        public String getQuestionBody() {
            return questionBody;
        }

        public String getSourceFile() {
            return sourceFile;
        }

        public ArrayList<Options> getOptions() {
            return options;
        }

    }
}
