/*
 * Click handler that records radio1's tag as the activity's selected answer; a missing tag is
 * stored as the text null.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class FormTashkhisTagClickListener implements View.OnClickListener {
    final FormTashkhisActivity activity;

    FormTashkhisTagClickListener(FormTashkhisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectedAnswer = String.valueOf(this.activity.radio1.getTag());
    }
}
