/*
 * Exercises QuestionsActivity for competitions and for the course's lesson quizzes and final exam,
 * and checks what the server records afterwards. answer waits for the first question, presses
 * start, then for each given option ticks the matching radio button and presses next. join taps a
 * competition card and confirms its dialog. lessonExam walks from the course intro's tab and
 * lesson list, through the lesson page, to its quiz. Tests chain these helpers with signIn and
 * follow, so each step expects the screen the previous one left open.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.CompetitionEndpoints;
import server.LearningEndpoints;

public class QuestionsActivityTest extends AppTest {

    /** Waits for the questions, starts, and ticks these options (1-3) one question after another. */
    private static void answer(QuestionsActivity quiz, int... options) {
        TextView question = quiz.findViewById(R.id.txtQuestion);
        // The question text stays empty until the questions arrive, and pressing start before that
        // would begin a quiz with nothing loaded.
        waitUntil(() -> question.getText().length() > 0);
        quiz.findViewById(R.id.btnStart).performClick();
        // Options are 1-based: option 1 maps to radioButton and option 3 to radioButton3, while 0
        // or 4 would throw ArrayIndexOutOfBoundsException.
        int[] buttons = {R.id.radioButton, R.id.radioButton2, R.id.radioButton3};
        for (int option : options) {
            quiz.findViewById(buttons[option - 1]).performClick();
            quiz.findViewById(R.id.btn_questions).performClick();
        }
    }

    /** A competition's card in the list, then its start button. */
    private static void join(RecyclerView competitions, int row) {
        // row is an index among attached child views, so only cards already laid out in the
        // RecyclerView can be reached.
        competitions.getChildAt(row).performClick();
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void aCompetitionIsAnsweredOnceAndTheServerKeepsTheAnswers() {
        signIn("09121234567", "مریم");
        join(MatchsActivityTest.openCompetitions(R.id.ll_7), 0);
        QuestionsActivity quiz = follow(QuestionsActivity.class);
        assertEquals("سه جایزه نقدی", ((TextView) quiz.findViewById(R.id.txtAwards)).getText().toString());
        // Two answers of option 1 move to the third question, which is the last, so the next
        // button now carries the finish label.
        answer(quiz, 1, 1);
        assertEquals("زعفران چه مزاجی دارد؟", ((TextView) quiz.findViewById(R.id.txtQuestion)).getText().toString());
        assertEquals("اتمام مسابقه", ((TextView) quiz.findViewById(R.id.btn_questions)).getText().toString());
        quiz.findViewById(R.id.radioButton2).performClick();
        quiz.findViewById(R.id.btn_questions).performClick();

        waitUntil(() -> quiz.findViewById(R.id.llEndExam).getVisibility() == View.VISIBLE);
        assertEquals("پاسخ های شما ثبت شد", ShadowToast.getTextOfLatestToast());
        // The server keeps entries per competition id, and competition 11's first entry stores the
        // three answers as one string with 2 counted right.
        CompetitionEndpoints.Entry entry = server.competitions().entries.get(11).get(0);
        assertEquals("701___ 711___ 722", entry.answers);
        assertEquals(2, entry.right);
        quiz.findViewById(R.id.btnEnd).performClick();
        follow(NewDashboardActivity.class);
        assertTrue(quiz.isFinishing());

        // Joining the same competition again is refused with a toast and starts nothing, so a user
        // answers a competition once.
        join(MatchsActivityTest.openCompetitions(R.id.ll_7), 0);
        assertEquals("شما در این مسابقه شرکت کرده اید", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void anEndedCompetitionCannotBeEntered() {
        signIn("09121234567", "مریم");
        // The competition under ll_12 has ended; the refusal comes on submitting an answer rather
        // than on entry, and competition 9 gets no entries list at all.
        join(MatchsActivityTest.openCompetitions(R.id.ll_12), 0);
        QuestionsActivity quiz = follow(QuestionsActivity.class);
        quiz.findViewById(R.id.btnStart).performClick();
        quiz.findViewById(R.id.btn_questions).performClick();
        waitUntil(() -> "این مسابقه به پایان رسیده است".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.competitions().entries.get(9));
    }

    /** The course intro's lesson at this level and row, its page, then its quiz button. */
    private static QuestionsActivity lessonExam(int level, int row) {
        TabibShowIntroActivity intro = start(TabibShowIntroActivity.class);
        waitUntil(() -> intro.findViewById(R.id.llContent).getVisibility() == View.VISIBLE);
        ((TabLayout) intro.findViewById(R.id.tab)).getTabAt(level).select();
        RecyclerView lessons = intro.findViewById(R.id.rec_lesson);
        // A RecyclerView creates children only after measure and layout, so without these two
        // calls getChildAt(row) would return null; the width is exactly 1000 and the height at
        // most 3000.
        lessons.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        lessons.layout(0, 0, 1000, lessons.getMeasuredHeight());
        lessons.getChildAt(row).performClick();
        // DetailProductsActivityTest.loaded waits for the lesson page to load before the quiz
        // button is looked up and checked to be visible.
        View quiz = DetailProductsActivityTest.loaded(follow(DetailProductsActivity.class)).findViewById(R.id.start_exam);
        assertEquals(View.VISIBLE, quiz.getVisibility());
        quiz.performClick();
        return follow(QuestionsActivity.class);
    }

    @Test
    public void aStudentPassesEveryLessonQuizThenTheFinalExamJoinsTheirExams() {
        signIn("09121234567", "مریم");
        // Buys the course through the dashboard tile, the course page and the intro's buy button,
        // then confirms the first order's payment on the server so the student is enrolled before
        // any lesson quiz opens.
        start(NewDashboardActivity.class).findViewById(R.id.ll_26).performClick();
        follow(TabibProductsActivity.class).findViewById(R.id.textView34).performClick();
        follow(TabibShowIntroActivity.class).findViewById(R.id.btn_buy).performClick();
        waitUntil(() -> started() != null);
        server.confirmCoursePayment(server.learning().orders.get(0).url);

        // Lesson (0, 0) answered with option 1 is wrong and brings the retry toast, so a failed
        // attempt comes before the passing ones.
        answer(lessonExam(0, 0), 1);
        waitUntil(() -> "پاسخ درست نبود، درس را دوباره ببینید".equals(ShadowToast.getTextOfLatestToast()));
        // Each triple is {tab, row, right option}; for example {1, 0, 3} selects the second tab's
        // first lesson and ticks option 3.
        int[][] rightOptions = {{0, 0, 2}, {0, 1, 1}, {1, 0, 3}, {1, 1, 1}, {2, 0, 2}};
        for (int[] lesson : rightOptions) {
            // Clearing toasts stops the next wait from being met by the previous lesson's pass
            // toast.
            ShadowToast.reset();
            answer(lessonExam(lesson[0], lesson[1]), lesson[2]);
            waitUntil(() -> "درس با موفقیت پاس شد".equals(ShadowToast.getTextOfLatestToast()));
        }

        TabibProductsActivity course = start(TabibProductsActivity.class);
        waitUntil(() -> course.findViewById(R.id.llContent).getVisibility() == View.VISIBLE);
        // onExam is called directly with a null view, the same handler the exam button runs once
        // every lesson is passed.
        course.onExam(null);
        QuestionsActivity exam = follow(QuestionsActivity.class);
        // The final exam is started with MatchID 0.
        assertEquals(0, exam.getIntent().getIntExtra("MatchID", -1));
        answer(exam, 2, 1, 3, 1, 1);
        waitUntil(() -> !server.learning().exams.isEmpty());
        // Five answers give a recorded exam for learning id "163" with grade "16" and the pass
        // status.
        LearningEndpoints.Exam result = server.learning().exams.get(0);
        assertEquals("163", result.learningId);
        assertEquals("16", result.grade);
        assertEquals("قبول", result.status);
    }
}
