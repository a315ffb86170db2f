/*
 * Robolectric tests for the temperament quiz, which opens from dashboard tile ll_16. Each test
 * presses one option button once per question in examList and then reads the result dialog. The
 * dialog's positive button finishes the quiz and opens the advice screen, whose document action
 * opens the PDF through a web view. Its negative button only finishes the quiz.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;

public class MezajActivityTest extends AppTest {

    private MezajActivity openQuiz() {
        start(NewDashboardActivity.class).findViewById(R.id.ll_16).performClick();
        return follow(MezajActivity.class);
    }

    @Test
    public void answeringEveryQuestionShowsTheTemperamentAndItsAdviceWithItsPdf() {
        MezajActivity quiz = openQuiz();
        // There is one click per question, so the loop count must follow examList's size or the
        // result dialog would not appear; choosing option 2 every time yields this temperament.
        for (int i = 0; i < quiz.examList.size(); i++) quiz.findViewById(R.id.btnOption2).performClick();
        assertEquals("سوداوی", ((TextView) quiz.findViewById(R.id.txtQuiz)).getText().toString());
        MaterialDialog result = (MaterialDialog) dialog();
        assertEquals("سوداوی", result.getTitleView().getText().toString());

        result.getActionButton(DialogAction.POSITIVE).performClick();
        // The quiz finishes as it hands over to the advice screen.
        assertTrue(quiz.isFinishing());
        TextMezajActivity advice = follow(TextMezajActivity.class);
        assertTrue(((TextView) advice.findViewById(R.id.textMezaj)).getText().toString().startsWith("ویژگی افراد سوداوی مزاج"));

        // OnDoc is invoked directly with a null view, as a click handler would call it, to start
        // the PDF page.
        advice.OnDoc(null);
        Intent pdf = started();
        assertEquals(WebViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=https://content.example/upload/2020/10/swda.pdf", pdf.getStringExtra("url"));
    }

    @Test
    public void twoOptionQuestionsHideTheOtherTwoAndBackLeavesWithoutAdvice() {
        MezajActivity quiz = openQuiz();
        // The first question has only two options, so the third and fourth buttons start hidden.
        assertEquals(View.GONE, quiz.findViewById(R.id.btnOption3).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.btnOption4).getVisibility());

        // Choosing option 1 every time leads to a different temperament than option 2 does.
        for (int i = 0; i < quiz.examList.size(); i++) quiz.findViewById(R.id.btnOption1).performClick();
        MaterialDialog result = (MaterialDialog) dialog();
        assertEquals("دموی", result.getTitleView().getText().toString());
        result.getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(quiz.isFinishing());
        // The negative button leaves without starting the advice screen.
        assertNull(started());
    }
}
