/*
 * Runs a learning exam. It reads the title, description, awards and id from the launching intent,
 * loads the questions from the server, and shows them one at a time as text or video, with either
 * four radio options or a free-text field. Answers are collected into one string by appendAnswer,
 * and once showQuestion runs past the list it calls submitAnswers to post that string. Separate
 * listener and callback classes hold this activity and read or write its package-visible fields,
 * such as questions, index and selectedAnswer, which are the state shared with showQuestion.
 */
package ir.obridex.myapplication.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.androidnetworking.AndroidNetworking;

import cn.jzvd.Jzvd;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.bumptech.glide.Glide;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyJzvd;
import ir.obridex.myapplication.model.MatchQuestionsModel;

import java.util.ArrayList;

public class LearningExamActivity extends DownloadActivity {

    private TextView titleText;
    MyJzvd videoPlayer;
    LinearLayout contentFrame;
    private RadioGroup optionGroup;
    RadioButton option1;
    RadioButton option2;
    RadioButton option3;
    RadioButton option4;
    EditText answerInput;
    private Button nextButton;
    ConstraintLayout endExamLayout;
    ConstraintLayout startExamLayout;
    /**
     * Questions in display order; showQuestion reads it both by its position argument and by
     * index.
     */
    ArrayList<MatchQuestionsModel.QuestionsBean> questions = new ArrayList<>();
    View loadingView;
    /**
     * Incremented once at the end of every showQuestion call, whichever branch ran.
     */
    int index = 0;
    private int matchId;
    /**
     * Joined answer string with "___ " between entries; it is empty until appendAnswer first runs.
     */
    private String answers = "";
    /**
     * Set by showQuestion: true when the current question has options, false when it uses the text
     * field.
     */
    boolean hasOptions = true;
    private String awards;
    private TextView awardsText;
    private Button startButton;
    private Button endButton;
    private TextView descriptionText;
    private TextView questionText;
    String pendingText = "";
    /**
     * Tag of the option last tapped, recorded by the option click listeners.
     */
    String selectedAnswer;

    @Override
    public void onBackPressed() {
        // Let the video player consume the back press first
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    public void onCloseActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        bindViews();

        // Appending "" turns a missing extra into the text "null" instead of passing null to
        // setText.
        titleText.setText(getIntent().getStringExtra("title") + "");
        descriptionText.setText(getIntent().getStringExtra("desc") + "");
        awards = getIntent().getStringExtra("awards");
        // Defaults to 0 when the intent has no MatchID extra; both requests send this value as
        // learning_id.
        matchId = getIntent().getIntExtra("MatchID", 0);
        awardsText.setText(awards + "");
        loadQuestions(matchId);

        startButton.setOnClickListener(new LearningExamTabClickListener(this));
        endButton.setOnClickListener(new ExamEndClickListener(this));
        nextButton.setOnClickListener(new ExamSubmitClickListener(this));

    }

    /**
     * Shows the question at position if one exists. It picks text or video from the tag of the
     * question at index ("0" for text, "2" for video; any other tag changes neither view), then
     * shows either the options or the text field. Past the end of the list it either relabels the
     * next button or submits the answers. It always advances index and posts
     * ExamVisibilityRunnable 800 ms later.
     */
    void showQuestion(int position) {
        if (questions.size() > position) {
            if (questions.get(index).getTag().equals("0")) {
                questionText.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
                questionText.setText(questions.get(position).getQuestionBody());
            } else if (questions.get(index).getTag().equals("2")) {
                questionText.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
                playVideo(questions.get(index).getSourceFile(), questions.get(index).getQuestionBody(), "");
            }
            // A question with options is read as exactly four entries, 0 to 3, so it must carry at
            // least four. Each option's id becomes its radio button's tag.
            if (questions.get(position).getOptions().size() != 0) {
                hasOptions = true;
                optionGroup.setVisibility(View.VISIBLE);
                answerInput.setVisibility(View.GONE);
                // Clearing all four checks stops the previous question's choice from carrying
                // over.
                option1.setChecked(false);
                option2.setChecked(false);
                option3.setChecked(false);
                option4.setChecked(false);
                option1.setText(questions.get(index).getOptions().get(0).getQuestionOption());
                option1.setTag(questions.get(index).getOptions().get(0).getId());
                option2.setText(questions.get(index).getOptions().get(1).getQuestionOption());
                option2.setTag(questions.get(index).getOptions().get(1).getId());
                option3.setText(questions.get(index).getOptions().get(2).getQuestionOption());
                option3.setTag(questions.get(index).getOptions().get(2).getId());
                option4.setText(questions.get(index).getOptions().get(3).getQuestionOption());
                option4.setTag(questions.get(index).getOptions().get(3).getId());
            } else {
                hasOptions = false;
                optionGroup.setVisibility(View.GONE);
                answerInput.setVisibility(View.VISIBLE);
            }
            // On the last question, for example position 4 of 5, the next button gets the
            // finishing label.
            if (questions.size() - 1 == position) {
                nextButton.setText("اتمام مسابقه");
            }
        } else if (questions.size() - 2 == position) {
            nextButton.setText("اتمام مسابقه");
        } else {
            // Any other position past the end sends the collected answers; index is still
            // incremented and the runnable is still posted afterwards.
            submitAnswers(matchId);
        }
        index++;

        final Handler handler = new Handler();
        // The runnable is posted to the looper of the thread that calls showQuestion.
        handler.postDelayed(new ExamVisibilityRunnable(this), 800);
    }

    /**
     * Adds one answer to answers, using the no-answer placeholder for a null or empty answer and
     * "___ " as the separator. For example, calls with "a", null and "c" give "a___ " followed by
     * the placeholder, then "___ c".
     */
    void appendAnswer(String Answer) {
        if (Answer != null && !Answer.equals("")) {
            if (!answers.equals("")) {
                answers += "___ " + Answer;
            } else {
                answers = Answer;
            }
        } else {
            if (!answers.equals("")) {
                answers += "___ بدون پاسخ";
            } else {
                answers = "بدون پاسخ";
            }
        }
    }

    /**
     * Posts the token and learning id as form fields, then passes the parsed MatchQuestionsModel
     * and the loading dialog, already shown, to QuestionsLoadCallback.
     */
    public void loadQuestions(int matchId) {

        String token = "";
        // When the stored token is empty, "guest" is sent instead, so the token field is never
        // empty.
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else {
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        }

        LoadingDialog progress = new LoadingDialog(this);
        progress.show();

        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://api-host.example/api/get-learning-questions");
        request.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        request.addBodyParameter("token", token);
        request.addBodyParameter("learning_id", matchId+"");
        request.setPriority(Priority.HIGH);
        request.build().getAsObject(MatchQuestionsModel.class, new QuestionsLoadCallback(this, progress));
    }

    /**
     * Posts the joined answers for this exam. If none were collected, it sends three no-answer
     * placeholders joined with the same separator. The parsed result and the dialog go to
     * AnswerResultCallback.
     */
    public void submitAnswers(int matchId) {

        String token = "";
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else {
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        }

        LoadingDialog progress = new LoadingDialog(this);
        progress.show();

        if (answers.equals("")) {
            answers = "بدون پاسخ ___ بدون پاسخ ___ بدون پاسخ";
        }


        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://api-host.example/api/answer-learning-questions");
        request.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        request.addBodyParameter("token", token);
        request.addBodyParameter("learning_id", matchId+"");
        request.addBodyParameter("answer", answers);
        request.setPriority(Priority.HIGH);
        request.build().getAsObject(MatchQuestionsModel.class, new AnswerResultCallback(this, progress));
    }

    /**
     * Must run right after setContentView, because onCreate sets texts and listeners on these
     * fields next. Each option button gets its own listener class, and the question text gets
     * another.
     */
    private void bindViews() {
        titleText = findViewById(R.id.txtTitlePage);
        videoPlayer = findViewById(R.id.media_player);
        optionGroup = findViewById(R.id.rbGroup);
        option1 = findViewById(R.id.radioButton);
        option2 = findViewById(R.id.radioButton2);
        option3 = findViewById(R.id.radioButton3);
        option4 = findViewById(R.id.radioButton4);
        nextButton = findViewById(R.id.btn_questions);
        answerInput = findViewById(R.id.edt_answer_question);
        contentFrame = findViewById(R.id.content_frame);
        endExamLayout = findViewById(R.id.llEndExam);
        startExamLayout = findViewById(R.id.llStartExam);
        loadingView = findViewById(R.id.loading);
        awardsText = findViewById(R.id.txtAwards);
        descriptionText = findViewById(R.id.txtDescriptionQ);
        TextView txt = findViewById(R.id.txtDescription);
        txt.setText("بابت شرکت در آزمون متشکریم");
        startButton = findViewById(R.id.btnStart);
        endButton = findViewById(R.id.btnEnd);
        option1.setOnClickListener(new LearningExamActivityFileClick(this));
        option2.setOnClickListener(new LearningExamActivityGClick(this));
        option3.setOnClickListener(new LearningExamActivityHClick(this));
        option4.setOnClickListener(new LearningExamClickListener(this));
        questionText = findViewById(R.id.txtQuestion);
        questionText.setOnClickListener(new LearningExamClickListener2(this));
    }

    /**
     * Looks the player view up again, then sets it up with the host-prefixed file path and an
     * empty title. The thumbnail loads from imageUrl, which showQuestion passes as an empty
     * string.
     */
    private void playVideo(String urlAddress, String title, String imageUrl) {

        videoPlayer = findViewById(R.id.media_player);
        videoPlayer.setUp("https://api-host.example" + urlAddress, "", 0);
        Glide.with(getApplicationContext())
                .load(imageUrl).into(videoPlayer.thumbImageView);
    }
}
