/*
 * Fills the game screen from a parsed question response. With status 200 it resets all four option
 * cards to white and re-enables them. It then shows the question and four option texts and records
 * the text of the first option marked correct. Any other status and network errors are sent to
 * sendReport under "get-game-questions". Both methods end by hiding the loader.
 */
package ir.obridex.myapplication.activity;

import android.graphics.Color;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.GameModel;

class GameResponseListener implements ParsedRequestListener<GameModel> {
    final GameActivity activity;
    final LoadingDialog loader;

    GameResponseListener(GameActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(GameModel response) {
        if (response.getStatus() == 200) {

            // Cleared first, so if no option has "1" the answer stays an empty string instead of
            // the previous question's answer.
            activity.correctAnswer = "";

            activity.option1Card.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            activity.option2Card.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            activity.option3Card.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            activity.option4Card.setCardBackgroundColor(Color.parseColor("#FFFFFF"));

            activity.setOptionsEnabled(true);

            activity.quizText.setText(response.getQuestions().getQuestion());
            // The response must carry at least four options. Fewer throws here, before
            // loader.hide, which leaves the loader showing.
            activity.option1Text.setText(response.getQuestions().getOptions().get(0).getQuestionOption());
            activity.option2Text.setText(response.getQuestions().getOptions().get(1).getQuestionOption());
            activity.option3Text.setText(response.getQuestions().getOptions().get(2).getQuestionOption());
            activity.option4Text.setText(response.getQuestions().getOptions().get(3).getQuestionOption());

            // Only the first option marked "1" counts. If options 2 and 4 are both marked,
            // correctAnswer becomes option 2's text.
            if (response.getQuestions().getOptions().get(0).getIsCorrect().equals("1")) {
                activity.correctAnswer = response.getQuestions().getOptions().get(0).getQuestionOption();
            } else if (response.getQuestions().getOptions().get(1).getIsCorrect().equals("1")) {
                activity.correctAnswer = response.getQuestions().getOptions().get(1).getQuestionOption();
            } else if (response.getQuestions().getOptions().get(2).getIsCorrect().equals("1")) {
                activity.correctAnswer = response.getQuestions().getOptions().get(2).getQuestionOption();
            } else if (response.getQuestions().getOptions().get(3).getIsCorrect().equals("1")) {
                activity.correctAnswer = response.getQuestions().getOptions().get(3).getQuestionOption();
            }


        } else {
            // The status is turned into a string, for example 404 becomes "404".
            activity.sendReport("get-game-questions", response.getStatus() + "", "onResponse");

        }
        loader.hide();

    }

    @Override
    public void onError(ANError anError) {
        // Appending "" turns a null message into the text "null".
        activity.sendReport("get-game-questions", anError.getErrorCode() + "", anError.getMessage() + "");
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        loader.hide();

    }
}
