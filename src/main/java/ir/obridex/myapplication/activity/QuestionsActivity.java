package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.MatchQuestionsModel;

import java.util.ArrayList;

/**
 * Competition (or, with "isTabib", final course) quiz. It loads the questions for the MatchID
 * extra, shows them one at a time with up to three options and posts the chosen option ids.
 */
public class QuestionsActivity extends DownloadActivity {

    View questionList;
    View answerLayout;
    View resultLayout;
    View loadingLayout;
    View emptyLayout;
    RadioButton option1;
    RadioButton option2;
    RadioButton option3;
    String selectedAnswer = "";
    ArrayList<MatchQuestionsModel.QuestionsBean> questions = new ArrayList<>();
    private int index = 0;
    private int matchId;
    private String isTabib;
    private String answers = "";
    private RadioGroup optionGroup;
    private TextView questionText;
    private Button nextButton;

    public void onCloseActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);

        questionList = findViewById(R.id.svStart);
        answerLayout = findViewById(R.id.content_frame);
        resultLayout = findViewById(R.id.llEndExam);
        loadingLayout = findViewById(R.id.loading);
        emptyLayout = findViewById(R.id.llStartExam);
        optionGroup = findViewById(R.id.rbGroup);
        option1 = findViewById(R.id.radioButton);
        option2 = findViewById(R.id.radioButton2);
        option3 = findViewById(R.id.radioButton3);
        findViewById(R.id.radioButton4).setVisibility(View.GONE);
        findViewById(R.id.media_player).setVisibility(View.GONE);
        findViewById(R.id.edt_answer_question).setVisibility(View.GONE);
        questionText = findViewById(R.id.txtQuestion);
        nextButton = findViewById(R.id.btn_questions);

        ((TextView) findViewById(R.id.txtTitlePage)).setText(getIntent().getStringExtra("title") + "");
        ((TextView) findViewById(R.id.txtAwards)).setText(getIntent().getStringExtra("awards") + "");
        ((TextView) findViewById(R.id.txtDescriptionQ)).setText(getIntent().getStringExtra("desc") + "");
        matchId = getIntent().getIntExtra("MatchID", 0);
        isTabib = getIntent().getStringExtra("isTabib");
        loadQuestions();

        option1.setOnClickListener(new FirstOptionClickListener(this));
        option2.setOnClickListener(new SecondOptionClickListener(this));
        option3.setOnClickListener(new ThirdOptionClickListener(this));
        questionText.setOnClickListener(new QuestionsClickListener(this));
        findViewById(R.id.btnStart).setOnClickListener(new QuestionsViewToggleListener(this));
        findViewById(R.id.btnEnd).setOnClickListener(new BackToDashboardListener(this));
        // An unanswered question is recorded as "بدون پاسخ", so the answers stay in question order.
        // Past the last question a tap only sends the answers again.
        nextButton.setOnClickListener(view -> {
            if (index < questions.size()) {
                answers += (answers.equals("") ? "" : "___ ") + (selectedAnswer.equals("") ? "بدون پاسخ" : selectedAnswer);
                index++;
            }
            showQuestion(index);
        });
    }

    /**
     * Shows the question at position; past the last one the answers are sent.
     */
    void showQuestion(int position) {
        optionGroup.clearCheck();
        selectedAnswer = "";
        if (questions.size() > position) {
            MatchQuestionsModel.QuestionsBean question = questions.get(position);
            questionText.setText(question.getQuestionBody());
            RadioButton[] options = {option1, option2, option3};
            for (int i = 0; i < options.length; i++) {
                if (question.getOptions() != null && question.getOptions().size() > i) {
                    options[i].setVisibility(View.VISIBLE);
                    options[i].setText(question.getOptions().get(i).getQuestionOption());
                    options[i].setTag(question.getOptions().get(i).getId());
                } else {
                    options[i].setVisibility(View.GONE);
                }
            }
            if (questions.size() - 1 == position) nextButton.setText("اتمام مسابقه");
        } else {
            submitAnswers();
        }
    }

    private String getToken() {
        return AppPreferences.getInstance(getApplicationContext()).getString("token").equals("") ? "guest" : AppPreferences.getInstance(getApplicationContext()).getString("token");
    }

    public void loadQuestions() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://health-app.example/api/get-competition-questions");
        request.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        request.addBodyParameter("token", getToken());
        request.addBodyParameter("competition_id", String.valueOf(matchId));
        request.addBodyParameter("is_tabib", String.valueOf("true".equals(isTabib)));
        request.setPriority(Priority.HIGH);
        request.build().getAsObject(MatchQuestionsModel.class, new MatchQuestionsCallback(this, dialog));
    }

    public void submitAnswers() {
        ProgressDialog dialog = ProgressDialog.show(this, "در حال دریافت اطلاعات", "لطفا صبر کنید...", true);
        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://health-app.example/api/answer-competition-questions");
        request.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        request.addBodyParameter("token", getToken());
        request.addBodyParameter("competition_id", String.valueOf(matchId));
        request.addBodyParameter("is_tabib", String.valueOf("true".equals(isTabib)));
        request.addBodyParameter("answer", answers);
        request.setPriority(Priority.HIGH);
        request.build().getAsObject(MatchQuestionsModel.class, new MatchAnswerCallback(this, dialog));
    }
}
