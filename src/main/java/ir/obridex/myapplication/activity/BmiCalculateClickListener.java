/*
 * Reads weight and height from ActivityBmi, works out the body mass index, and writes a Persian
 * verdict followed by the index into the result text. Nothing happens while either field is empty.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import java.math.BigDecimal;

class BmiCalculateClickListener implements View.OnClickListener {
    final ActivityBmi activity;

    BmiCalculateClickListener(ActivityBmi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!this.activity.heightInput.getText().toString().equals("") && !this.activity.weightInput.getText().toString().equals("")) {
            // weight / height², shown as the whole BMI (a height of 0 gives Infinity or NaN, shown as it is)
            double bmi = Double.valueOf(this.activity.weightInput.getText().toString()) / Math.pow(Double.valueOf(this.activity.heightInput.getText().toString()),2.0d);
            // For finite values the decimal is shifted four places and truncated: 70 kg at 175 cm
            // gives 70 / 30625 = 0.0022857, shown as 22. Text that is not a number makes
            // Double.valueOf throw before this point.
            String bmiText = Double.isInfinite(bmi) || Double.isNaN(bmi) ? String.valueOf(bmi) : String.valueOf(new BigDecimal(String.valueOf(bmi)).movePointRight(4).intValue());
            // height is taken in centimetres, so 0.00185 matches a BMI of 18.5
            double ratio = Double.valueOf(this.activity.weightInput.getText().toString()) / (Double.valueOf(this.activity.heightInput.getText().toString()) * Double.valueOf(this.activity.heightInput.getText().toString()));
            // The bands are below 0.00185, up to 0.0025, up to 0.003, up to 0.0035, up to 0.004,
            // and above that. A NaN ratio matches none of them and leaves the result text
            // unchanged. A zero height with a positive weight gives Infinity and lands in the last
            // band.
            if (ratio < 0.00185) {
                this.activity.resultText.setText(" شما کمبود وزن دارید و لاغرید" + bmiText + " BMI شاخص توده بدنی شما");
            } else if (ratio >= 0.00185 && ratio <= 0.0025) {
                this.activity.resultText.setText("شما دارای وزن نرمال و طبیعی هستید \n" + bmiText + " BMI شاخص توده بدنی شما");
            } else if (ratio > 0.0025 && ratio <= 0.003) {
                this.activity.resultText.setText("شما دارای اضافه وزن هستید \n" + bmiText + " BMI شاخص توده بدنی شما");
            } else if (ratio > 0.003 && ratio <= 0.0035) {
                this.activity.resultText.setText("شما دارای چاقی درجه یک(چاقی متوسط) هستید" + bmiText + " BMI شاخص توده بدنی شما");
            } else if (ratio > 0.0035 && ratio <= 0.004) {
                this.activity.resultText.setText("شما دارای چاقی درجه دو(چاقی زیاد) هستید" + bmiText + " BMI شاخص توده بدنی شما");
            } else if (ratio > 0.004) {
                this.activity.resultText.setText("شما دارای چاقی مرگبار هستید" + bmiText + " BMI شاخص توده بدنی شما");
            }
        }

    }
}
