/*
 * On click, stores radio4's tag as selectedAnswer; String.valueOf turns a missing tag into the
 * text "null".
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class TashkhisButtonClickListener implements View.OnClickListener {
    final FormTashkhisActivity owner;

    TashkhisButtonClickListener(FormTashkhisActivity formTashkhisActivity) {
        this.owner = formTashkhisActivity;
    }

    @Override
    public void onClick(View view) {

        this.owner.selectedAnswer = String.valueOf(this.owner.radio4.getTag());
    }
}
