/*
 * Holds one quiz question from a game response: questions is a single object, not an array,
 * holding the question text and a list of OptionsBean choices.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GameModel implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("questions")
    private QuestionsBean questions;

    public QuestionsBean getQuestions() {
        return questions;
    }

    public int getStatus() {
        return status;
    }


    public static class QuestionsBean implements Serializable {

        @SerializedName("question")
        private String question;
        @SerializedName("options")
        private List<OptionsBean> options;

        public List<OptionsBean> getOptions() {
            return options;
        }

        public String getQuestion() {
            return question;
        }


        public static class OptionsBean implements Serializable {

            @SerializedName("question_option")
            private String questionOption;
            /**
             * Kept as a String rather than a boolean; Gson stores a JSON true or false here as the
             * text "true" or "false" and a number as its digits.
             */
            @SerializedName("is_correct")
            private String isCorrect;

            public String getIsCorrect() {
                return isCorrect;
            }

            public String getQuestionOption() {
                return questionOption;
            }
        }
    }
}
