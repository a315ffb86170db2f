/*
 * Runs a question form for one competition. onCreate reads the title, description, awards and
 * MatchID extras, then loadQuestions fetches that competition's questions and passes them to
 * TashkhisQuestionsCallback. showQuestion shows the question at an index, either with up to four
 * radio options or with a free-text field. It then moves questionIndex forward and posts
 * TashkhisResultRunnable after 800 ms. Once the index passes the last question, it calls
 * submitAnswers. appendAnswer adds each answer to one newline-separated string, which
 * submitAnswers posts to the server.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyJzvd;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.model.MatchQuestionsModel;

import java.util.ArrayList;

public class FormTashkhisActivity extends DownloadActivity {

    private Button endButton;

    ScrollView scrollView;

    private TextView questionText;

    RadioButton radio1;

    RadioButton radio2;

    RadioButton radio3;

    RadioButton radio4;

    private MyJzvd videoPlayer;

    private Button questionsButton;

    EditText answerInput;

    private RadioGroup optionGroup;

    private int matchId;

    private TextView titleText;

    LinearLayout contentLayout;

    ConstraintLayout endExamLayout;

    ConstraintLayout startExamLayout;

    View loadingView;

    private String awards;

    private TextView awardsText;

    private TextView descriptionText;

    private Button startButton;

    /**
     * Filled from the server reply and read by showQuestion; an index at or beyond its size
     * triggers submission.
     */
    ArrayList<MatchQuestionsModel.QuestionsBean> questions = new ArrayList<>();

    /**
     * The next question to show; showQuestion moves it forward by one on every call, including the
     * call that submits.
     */
    int questionIndex = 0;

    /**
     * Answers joined by newlines and sent as the "answer" parameter.
     */
    private String answers = "";

    /**
     * True while the current question shows radio options, false while it shows the text field.
     */
    boolean hasOptions = true;

    String defaultText = "";

    /**
     * Tag of the option last tapped, recorded by the radio click listeners.
     */
    String selectedAnswer;

    /**
     * Stands in for an empty or null answer, so each question still adds one line to answers.
     */
    String defaultAnswer = "0";

    private TextView introText;


    @Override
    public void onBackPressed() {

        // When videoPlayer.backPress() returns true, the back press is consumed and the activity stays
        // open.
        if (videoPlayer.backPress()) return;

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
        // Concatenating with "" makes a missing extra show as the text "null" instead of passing
        // null to setText.
        titleText.setText("" + getIntent().getStringExtra("title"));
        descriptionText.setText("" + getIntent().getStringExtra("desc"));
        awards = getIntent().getStringExtra("awards");
        // A missing MatchID becomes 0, and that value is sent as competition_id.
        matchId = getIntent().getIntExtra("MatchID", 0);
        awardsText.setText("" + awards);
        descriptionText.setGravity(Gravity.CENTER);
        // The questions request starts at once, before the button listeners below are attached.
        loadQuestions(matchId);

        startButton.setOnClickListener(new TashkhisHideClickListener(this));

        endButton.setOnClickListener(new TicketRedirectClickListener(this));

        questionsButton.setOnClickListener(new FormSubmitClickListener(this));

    }

    /**
     * There are three cases: an index inside the list shows that question; an index past the end
     * submits the answers; and in every case the index then moves forward and the delayed runnable
     * is posted.
     */
    void showQuestion(int index) {

        ((RadioGroup) findViewById(R.id.rbGroup)).clearCheck();

        if (questions.size() > index) {

            questionText.setVisibility(View.VISIBLE);

            videoPlayer.setVisibility(View.GONE);

            questionText.setText(questions.get(index).getQuestionBody());

            // On the last question the button label changes so the user knows the next tap
            // finishes.
            if (questions.size() - 1 == index) {
                questionsButton.setText("اتمام مسابقه");
            }

            // A question with options must have at least two, because options 0 and 1 are read
            // without a size check.
            if (questions.get(index).getOptions().size() != 0) {
                hasOptions = true;

                optionGroup.setVisibility(View.VISIBLE);

                answerInput.setVisibility(View.GONE);

                // The options are read by questionIndex while the question body uses index, so
                // callers must pass index equal to questionIndex.
                radio1.setText(questions.get(questionIndex).getOptions().get(0).getQuestionOption());
                // Each radio's tag is the option id, not its text.
                radio1.setTag(questions.get(questionIndex).getOptions().get(0).getId());
                radio2.setText(questions.get(questionIndex).getOptions().get(1).getQuestionOption());
                radio2.setTag(questions.get(questionIndex).getOptions().get(1).getId());

                // Radios 3 and 4 are hidden when not needed, so options left over from an earlier
                // question do not stay visible.
                if (questions.get(questionIndex).getOptions().size() > 2) {
                    radio3.setVisibility(View.VISIBLE);
                    radio3.setText(questions.get(questionIndex).getOptions().get(2).getQuestionOption());
                    radio3.setTag(questions.get(questionIndex).getOptions().get(2).getId());
                } else {
                    radio3.setVisibility(View.GONE);
                }

                if (questions.get(questionIndex).getOptions().size() > 3) {
                    radio4.setVisibility(View.VISIBLE);
                    radio4.setText(questions.get(questionIndex).getOptions().get(3).getQuestionOption());
                    radio4.setTag(questions.get(questionIndex).getOptions().get(3).getId());
                } else {
                    radio4.setVisibility(View.GONE);
                }

            } else {

                // A question with no options switches to the free-text field and hides the radio
                // group.
                hasOptions = false;

                optionGroup.setVisibility(View.GONE);

                answerInput.setVisibility(View.VISIBLE);
            }


        } else if (questions.size() - 2 == index) {

            questionsButton.setText("اتمام مسابقه");

        } else {

            // Past the last question the answers are submitted; questionIndex still moves forward
            // below.
            submitAnswers(matchId);

        }

        questionIndex++;

        // Runs TashkhisResultRunnable after 800 ms on the thread this method runs on.
        new Handler().postDelayed(new TashkhisResultRunnable(this), 800);

    }

    /**
     * Shows a loading dialog, posts the token and competition id, and passes the dialog to
     * TashkhisQuestionsCallback along with the parsed MatchQuestionsModel.
     */
    public void loadQuestions(int matchId) {

        String token = AppPreferences.getInstance(getApplicationContext()).getString("token").equals("") ? "guest" : AppPreferences.getInstance(getApplicationContext()).getString("token");

        LoadingDialog dialog = new LoadingDialog(this);

        dialog.show();

        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://backend.example/api/get-tashkhis-questions");

        request.addHeaders("Content-Type", "application/x-www-form-urlencoded");

        request.addBodyParameter("token", token);

        request.addBodyParameter("competition_id", String.valueOf(matchId));

        request.setPriority(Priority.HIGH);
        ANRequest questionsRequest = request.build();

        questionsRequest.getAsObject(MatchQuestionsModel.class, new TashkhisQuestionsCallback(this, dialog));

    }


    public void submitAnswers(int matchId) {

        // An empty stored token is sent as "guest".
        String token = AppPreferences.getInstance(getApplicationContext()).getString("token").equals("") ? "guest" : AppPreferences.getInstance(getApplicationContext()).getString("token");

        // ProgressDialog.show already displays the dialog; it is then passed to
        // TashkhisAnswerCallback with the reply.
        ProgressDialog dialog = ProgressDialog.show(FormTashkhisActivity.this, "در حال دریافت اطلاعات",
                "لطفا صبر کنید...", true);

        dialog.show();

        // With no answers collected, three placeholder entries joined by " ___ " are sent, so the
        // answer field is never empty.
        if (answers.equals("")) {
            answers = "بدون پاسخ" + " ___ " + "بدون پاسخ" + " ___ " + "بدون پاسخ";
        }

        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://backend.example/api/answer-tashkhis");

        request.addHeaders("Content-Type", "application/x-www-form-urlencoded");

        request.addBodyParameter("token", token);

        request.addBodyParameter("competition_id", String.valueOf(matchId));

        request.addBodyParameter("answer", answers);

        request.setPriority(Priority.HIGH);

        ANRequest answerRequest = request.build();

        answerRequest.getAsObject(MatchQuestionsModel.class, new TashkhisAnswerCallback(this, dialog));

    }

    /**
     * Besides finding views, this sets the fixed intro text and attaches the radio and question
     * listeners, so it must run before any question is shown.
     */
    private void bindViews() {
        introText = findViewById(R.id.txtDescription);

        introText.setText("بابت تکمیل فرم تشخیص متشکریم \n" +
                " برای ارسال سوال خود بر روی دکمه پایان کلیک کنید");

        titleText = findViewById(R.id.txtTitlePage);

        videoPlayer = findViewById(R.id.media_player);

        optionGroup = findViewById(R.id.rbGroup);

        radio1 = findViewById(R.id.radioButton);
        radio2 = findViewById(R.id.radioButton2);
        radio3 = findViewById(R.id.radioButton3);
        radio4 = findViewById(R.id.radioButton4);

        questionsButton = findViewById(R.id.btn_questions);

        answerInput = findViewById(R.id.edt_answer_question);

        questionText = findViewById(R.id.txtQuestion);

        contentLayout = findViewById(R.id.content_frame);

        endExamLayout = findViewById(R.id.llEndExam);

        startExamLayout = findViewById(R.id.llStartExam);

        loadingView = findViewById(R.id.loading);

        awardsText = findViewById(R.id.txtAwards);

        descriptionText = findViewById(R.id.txtDescriptionQ);

        startButton = findViewById(R.id.btnStart);

        endButton = findViewById(R.id.btnEnd);

        scrollView = findViewById(R.id.svStart);

        // Each radio has its own listener class; their job of recording the tapped option's tag is
        // described at selectedAnswer.
        radio1.setOnClickListener(new FormTashkhisTagClickListener(this));
        radio2.setOnClickListener(new FormTashkhisFirstTagListener(this));
        radio3.setOnClickListener(new FormTashkhisSecondTagListener(this));
        radio4.setOnClickListener(new TashkhisButtonClickListener(this));
        questionText.setOnClickListener(new TashkhisSubmitClickListener(this));

    }


    /**
     * Adds one line per call. For example, starting from "", appending "12" gives "12", then
     * appending null gives "12\n0", and appending "7" gives "12\n0\n7".
     */
    void appendAnswer(String answer) {

        if (answer == null || answer.equals("")) {
            if (!answers.equals("")) {
                answers = answers + "\n" + defaultAnswer;
            } else {
                answers = defaultAnswer;
            }
        } else {
            if (!answers.equals("")) {
                answers = answers + "\n" + answer;
            } else {
                answers = answer;
            }
        }

        Log.e("TAG", answers);

    }

}
