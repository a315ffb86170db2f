/*
 * Runs a full-screen quiz game. The questions come from a token-only request and are handed to
 * GameResponseListener. Each of the four option cards has its own listener. showCorrectAnswer
 * marks the tapped card green with a praise message and the "hand" animation. checkAnswer instead
 * greens the card whose text matches correctAnswer and plays "cry" with a try-again message.
 * nextQuestion disables all cards and runs ShowViewRunnable after 500 ms.
 */
package ir.obridex.myapplication.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.model.GameModel;

public class GameActivity extends DownloadActivity {

    TextView quizText;

    TextView option1Text;

    CardView option1Card;

    TextView option2Text;

    CardView option2Card;

    TextView option3Text;

    CardView option3Card;

    TextView option4Text;

    private TextView resultText;

    CardView option4Card;

    /**
     * Compared against each option's text in checkAnswer to find which card to highlight.
     */
    String correctAnswer;

    private Button nextButton;

    ConstraintLayout resultLayout;

    private LottieAnimationView animationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_game);

        animationView = findViewById(R.id.original);

        resultText = findViewById(R.id.txtDescriptionResult);

        resultLayout = findViewById(R.id.llResult);

        nextButton = findViewById(R.id.btnNextQ);

        quizText = findViewById(R.id.txtQuiz);
        option1Text = findViewById(R.id.txtOption1);


        option1Card = findViewById(R.id.cardO1);

        option2Text = findViewById(R.id.txtOption2);

        option2Card = findViewById(R.id.cardO2);

        option3Text = findViewById(R.id.txtOption3);

        option3Card = findViewById(R.id.cardO3);

        option4Text = findViewById(R.id.txtOption4);

        option4Card = findViewById(R.id.cardO4);

        // The request starts before the card listeners are attached; its reply arrives
        // asynchronously.
        loadQuestions();

        nextButton.setOnClickListener(new GameHideClickListener(this));

        option1Card.setOnClickListener(new GameCardClickListener2(this));

        option2Card.setOnClickListener(new GameCardClickListener22(this));

        option3Card.setOnClickListener(new GameCardClickListener3(this));

        option4Card.setOnClickListener(new GameCardClickListener(this));


    }

    /**
     * The cards are disabled first, so no card can be tapped during the 500 ms before
     * ShowViewRunnable runs.
     */
    final void nextQuestion() {
        setOptionsEnabled(false);
        new Handler().postDelayed(new ShowViewRunnable(this), 500);
    }


    /**
     * Only the first card whose text equals correctAnswer turns green. If none matches, no card
     * changes, but the message and animation still play.
     */
    final void checkAnswer() {

        if (option1Text.getText().equals(correctAnswer)) {
            option1Card.setCardBackgroundColor(Color.GREEN);
        } else if (option2Text.getText().equals(correctAnswer)){
            option2Card.setCardBackgroundColor(Color.GREEN);
        } else if (option3Text.getText().equals(correctAnswer)){
            option3Card.setCardBackgroundColor(Color.GREEN);
        } else if (option4Text.getText().equals(correctAnswer)){
            option4Card.setCardBackgroundColor(Color.GREEN);
        }

        resultText.setText("بیشتر دقت کن");

        // Each result picks its animation from a JSON asset and loops it until another animation
        // is set.
        animationView.setAnimation("cry.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    public void loadQuestions() {

        String token = AppPreferences.getInstance(getApplicationContext()).getString("token").equals("") ? "guest" : AppPreferences.getInstance(getApplicationContext()).getString("token");

        LoadingDialog dialog = new LoadingDialog(this);

        dialog.show();

        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://backend.example/api/get-game-questions");

        request.addHeaders("Content-Type", "application/x-www-form-urlencoded");

        request.addBodyParameter("token", token);

        request.setPriority(Priority.HIGH);
        ANRequest questionsRequest = request.build();

        questionsRequest.getAsObject(GameModel.class, new GameResponseListener(this, dialog));

    }

    /**
     * Used when the tapped card is right: it greens the given card and plays the looping "hand"
     * animation.
     */
    void showCorrectAnswer(CardView cardView) {

        cardView.setCardBackgroundColor(Color.GREEN);

        resultText.setText("آفرین درست جواب دادی");

        animationView.setAnimation("hand.json");
        animationView.loop(true);
        animationView.playAnimation();

    }

    /**
     * Sets all four option cards to the same enabled state, so they are always locked or unlocked
     * together.
     */
    void setOptionsEnabled(boolean b) {
        option1Card.setEnabled(b);
        option2Card.setEnabled(b);
        option3Card.setEnabled(b);
        option4Card.setEnabled(b);

    }


}
