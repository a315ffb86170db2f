/*
 * Runs a multiple-choice temperament quiz over questions from DataFakeExam. onCreate loads the
 * list, shows the first question and gives each of the four buttons its own listener. recordAnswer
 * adds each answer to four counters and advances currentIndex. After the last question it picks
 * one of four results, shows it in the question text and opens a dialog whose buttons go to
 * MezajDismissDialogCallback or MezajOpenTextDialogCallback. A non-empty resultText marks the quiz
 * as finished.
 */
package ir.obridex.myapplication.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.DataFakeExam;
import ir.obridex.myapplication.model.ExamModel;

import java.util.ArrayList;
import java.util.List;

public class MezajActivity extends DownloadActivity {

    private TextView questionText;
    private Button option1Button, option2Button, option3Button, option4Button;
    List<ExamModel> examList = new ArrayList<>();
    /**
     * Index into examList of the question on screen. It stops at the last index and never goes
     * past it.
     */
    int currentIndex = 0;
    private int scoreA, scoreB, scoreC, scoreD;
    private int answerCount = 0;
    String resultText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_layout);
        questionText = findViewById(R.id.txtQuiz);
        option1Button = findViewById(R.id.btnOption1);
        option2Button = findViewById(R.id.btnOption2);
        option3Button = findViewById(R.id.btnOption3);
        option4Button = findViewById(R.id.btnOption4);

        // The list must be filled before showQuestion runs, because that method reads
        // examList.get(0) and would throw on an empty list.
        examList.addAll(DataFakeExam.createFakeExams(getApplicationContext()));
        showQuestion();

        option1Button.setOnClickListener(new ExamItemClickListener(this));
        option2Button.setOnClickListener(new ExamItemTwoClickListener(this));
        option3Button.setOnClickListener(new ExamItemThirdClickListener(this));
        option4Button.setOnClickListener(new MezajItemClickListener(this));
    }

    private void showQuestion() {
        questionText.setText(examList.get(currentIndex).getTitle());

        option1Button.setText(examList.get(currentIndex).getO1());
        option2Button.setText(examList.get(currentIndex).getO2());

        // questions with only two options hide the last two buttons
        if (!examList.get(currentIndex).getO3().equals("")) {
            option3Button.setVisibility(View.VISIBLE);
            option4Button.setVisibility(View.VISIBLE);

            option3Button.setText(examList.get(currentIndex).getO3());
            option4Button.setText(examList.get(currentIndex).getO4());
        } else {
            option3Button.setVisibility(View.GONE);
            option4Button.setVisibility(View.GONE);
        }

    }

    final void recordAnswer(String answer) {
        // the quiz is already finished once a result has been produced
        if (!this.resultText.equals("")) {
            return;
        }
        // scoreA: wet, scoreB: dry, scoreC: hot, scoreD: cold
        if (answer.equals("گرم")) {
            this.scoreC++;
        } else if (answer.equals("سرد")) {
            this.scoreD++;
        } else if (answer.equals("خشک")) {
            this.scoreB++;
        } else if (answer.equals("تر")) {
            this.scoreA++;
        } else if (answer.equals("گرم و تر")) {
            this.scoreC++;
            this.scoreA++;
        } else if (answer.equals("گرم و خشک")) {
            this.scoreC++;
            this.scoreB++;
        } else if (answer.equals("سرد و خشک")) {
            this.scoreD++;
            this.scoreB++;
        } else if (answer.equals("سرد و تر")) {
            this.scoreD++;
            this.scoreA++;
        }

        // Any question but the last advances and redraws the screen. The last one falls through to
        // scoring with currentIndex left at the final index.
        if (this.currentIndex != this.examList.size() - 1) {
            this.currentIndex++;
            this.showQuestion();
        } else {

            // temperament from cold vs hot and wet vs dry totals
            if (scoreD > scoreC) {
                if (scoreA > scoreB)
                    this.questionText.setText(resultText = "بلغمی");
                else
                    this.questionText.setText(resultText = "سوداوی");
            } else {
                if (scoreA > scoreB)
                    this.questionText.setText(resultText = "دموی");
                else
                    this.questionText.setText(resultText = "صفراوی");
            }


            // The dialog title and content both reuse resultText, and the app font is applied to
            // both.
            new MaterialDialog.Builder(this)
                    .title(resultText).titleGravity(GravityEnum.START)
                    .content("مزاج شما " + resultText + " است برای مطالعه تدابیر مزاج خود برای دکمه تدابیر و در غیراینصورت بازگشت را انتخاب کنید").positiveText("تدابیر مزاج").negativeText("بازگشت")
                    .onNegative(new MezajDismissDialogCallback(this)).onPositive(new MezajOpenTextDialogCallback(this))
                    .typeface(MyApplication.font, MyApplication.font).show();
        }
    }
}
