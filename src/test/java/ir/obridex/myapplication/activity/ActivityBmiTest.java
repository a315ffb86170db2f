/*
 * Checks the BMI tool end to end: each test reaches it from the dashboard through the tools list,
 * types a weight and a height, taps calculate and reads the single result line. The expected texts
 * show that the BMI is cut to a whole number and placed in a band, and that an empty field leaves
 * the result blank.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;

public class ActivityBmiTest extends AppTest {

    /** From the dashboard's tools tile, the BMI tool, with these values. */
    private ActivityBmi calculate(String weight, String height) {
        // Each call starts a fresh dashboard, so every calculation goes through the whole path
        // again rather than reusing an open BMI screen.
        start(NewDashboardActivity.class).findViewById(R.id.ll_8).performClick();
        row(follow(ToolsActivity.class).findViewById(R.id.rv_tools), "محاسبه bmi").performClick();
        ActivityBmi bmi = follow(ActivityBmi.class);
        ((EditText) bmi.findViewById(R.id.edt_weight)).setText(weight);
        ((EditText) bmi.findViewById(R.id.edt_height)).setText(height);
        // The result text is set by this click, so the caller reads it straight after the call
        // returns without waiting.
        bmi.findViewById(R.id.button).performClick();
        return bmi;
    }

    @Test
    public void weightAndHeightGiveTheBmiAndItsBand() {
        // 70 / (1.75 × 1.75) = 22.86, shown as 22, so the fraction is cut off rather than rounded
        // up.
        assertEquals("شما دارای وزن نرمال و طبیعی هستید \n22 BMI شاخص توده بدنی شما", ((TextView) calculate("70", "175").findViewById(R.id.txtResult)).getText().toString());
    }

    @Test
    public void aBmiBelowTenAndOneOnABandsLowerEdgeAreShownInTheirBands() {
        // 40 / (2.00 × 2.00) = 10 exactly, which lands in the underweight band.
        assertEquals(" شما کمبود وزن دارید و لاغرید10 BMI شاخص توده بدنی شما", ((TextView) calculate("40", "200").findViewById(R.id.txtResult)).getText().toString());
        // 18.5 / (1.00 × 1.00) = 18.5, shown as 18 yet placed in the normal band, so the band is
        // chosen from the unrounded value and 18.5 itself counts as normal.
        assertEquals("شما دارای وزن نرمال و طبیعی هستید \n18 BMI شاخص توده بدنی شما", ((TextView) calculate("18.5", "100").findViewById(R.id.txtResult)).getText().toString());
    }

    @Test
    public void anEmptyFieldCalculatesNothing() {
        // With the height left empty no result is written, and the field stays an empty string.
        assertEquals("", ((TextView) calculate("70", "").findViewById(R.id.txtResult)).getText().toString());
    }
}
