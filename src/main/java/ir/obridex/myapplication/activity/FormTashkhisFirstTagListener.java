/*
 * Click handler that stores radio2's tag as the activity's selectedAnswer. String.valueOf turns a
 * missing tag into the text null.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class FormTashkhisFirstTagListener implements View.OnClickListener {
    final FormTashkhisActivity activity;

    FormTashkhisFirstTagListener(FormTashkhisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectedAnswer = String.valueOf(this.activity.radio2.getTag());
    }
}
