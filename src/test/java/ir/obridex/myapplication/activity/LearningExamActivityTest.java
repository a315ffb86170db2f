/*
 * Exercises the course exam screen, opened from a learning course's detail page by its exam
 * button. openExam signs in, builds the detail activity with productID, part "learning" and title
 * extras, and calls StartExam. answer taps an option, where 0 means none, then presses next and
 * waits for the loading view to go away. The three cases are a graded multiple-choice run that
 * includes a video question, a run with a skipped and a written answer that waits for a teacher,
 * and a course without an exam that closes with a toast.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.LearningEndpoints;

public class LearningExamActivityTest extends AppTest {

    /** Signed in, a course's page and its exam button. */
    private LearningExamActivity openExam(String productId) {
        signIn("09121234567", "مریم");
        // The detail page is built directly with Robolectric instead of being reached by clicks,
        // so its exam handler can be called right after setup.
        Intent course = new Intent(RuntimeEnvironment.getApplication(), DetailProductsActivity.class)
                .putExtra("productID", productId).putExtra("part", "learning").putExtra("title", "دوره");
        Robolectric.buildActivity(DetailProductsActivity.class, course).setup().get().StartExam(null);
        return follow(LearningExamActivity.class);
    }

    private static TextView question(LearningExamActivity exam) {
        return exam.findViewById(R.id.txtQuestion);
    }

    /** Taps this option (or none), then the next button, and waits for the next question to show. */
    private static void answer(LearningExamActivity exam, int option) {
        // Resource ids are never 0, so 0 safely stands for tapping nothing and leaves the question
        // unanswered.
        if (option != 0) exam.findViewById(option).performClick();
        exam.findViewById(R.id.btn_questions).performClick();
        // Waiting for the loading view keeps the next assertions from reading the previous
        // question's text.
        waitUntil(() -> exam.findViewById(R.id.loading).getVisibility() == View.GONE);
    }

    @Test
    public void takesTheQuestionsOneByOneAndTheServerGradesTheAnswers() {
        LearningExamActivity exam = openExam("201");
        // The title and questions are only assertable once the first question's text has arrived.
        waitUntil(() -> question(exam).getText().length() > 0);
        assertEquals("آزمون دوره", ((TextView) exam.findViewById(R.id.txtTitlePage)).getText().toString());
        exam.findViewById(R.id.btnStart).performClick();
        assertEquals("کدام گیاه آرام بخش است؟", question(exam).getText().toString());
        assertEquals("گل گاوزبان", ((TextView) exam.findViewById(R.id.radioButton)).getText().toString());
        answer(exam, R.id.radioButton);
        // a video question: the player shows in place of the text
        assertEquals(View.GONE, question(exam).getVisibility());
        assertEquals(View.VISIBLE, exam.findViewById(R.id.media_player).getVisibility());
        answer(exam, R.id.radioButton3);
        assertEquals("مزاج زعفران چیست؟", question(exam).getText().toString());
        // a changed mind: only the option last tapped is the answer
        exam.findViewById(R.id.radioButton).performClick();
        exam.findViewById(R.id.radioButton2).performClick();
        // radioButton was tapped first, but radioButton2 is the option sent for this third
        // question.
        exam.findViewById(R.id.btn_questions).performClick();

        waitUntil(() -> exam.findViewById(R.id.llEndExam).getVisibility() == View.VISIBLE);
        assertEquals("پاسخ های شما ثبت شد", ShadowToast.getTextOfLatestToast());
        LearningEndpoints.Exam sent = server.learning().exams.get(0);
        // The recorded answers are joined with "___ " between entries, one entry per question in
        // order, three in all here.
        assertEquals("11___ 23___ 32", sent.answers);
        assertEquals("13", sent.grade);
        assertEquals("قبول", sent.status);
        exam.findViewById(R.id.btnEnd).performClick();
        // btnEnd on the end panel closes the exam screen.
        assertTrue(exam.isFinishing());
    }

    @Test
    public void aSkippedQuestionIsSentAsUnansweredAndAWrittenAnswerWaitsForATeacher() {
        LearningExamActivity exam = openExam("202");
        waitUntil(() -> question(exam).getText().length() > 0);
        exam.findViewById(R.id.btnStart).performClick();
        answer(exam, 0);
        answer(exam, R.id.radioButton2);
        // The third question takes a typed answer, so its text field is visible and its value is
        // sent as the answer.
        assertEquals(View.VISIBLE, exam.findViewById(R.id.edt_answer_question).getVisibility());
        ((EditText) exam.findViewById(R.id.edt_answer_question)).setText("نان جو و عسل");
        exam.findViewById(R.id.btn_questions).performClick();

        // No end panel is awaited here; the test waits for the server to record the exam instead.
        waitUntil(() -> !server.learning().exams.isEmpty());
        LearningEndpoints.Exam sent = server.learning().exams.get(0);
        // The skipped first question is sent as the unanswered text, and the typed answer is sent
        // as the last entry verbatim.
        assertEquals("بدون پاسخ___ 52___ نان جو و عسل", sent.answers);
        assertEquals("منتظر اعلام نمره", sent.status);
    }

    @Test
    public void aCourseWithoutItsExamYetSaysSoAndCloses() {
        LearningExamActivity exam = openExam("301");
        // For this course id the screen finishes on its own, so the toast is read only after
        // isFinishing turns true.
        waitUntil(exam::isFinishing);
        assertEquals("آزمون این دوره درحال تکمیل می باشد", ShadowToast.getTextOfLatestToast());
    }
}
