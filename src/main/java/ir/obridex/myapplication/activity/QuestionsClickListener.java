/*
 * Click listener holding a QuestionsActivity; its onClick body is empty, so a tap has no effect.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class QuestionsClickListener implements View.OnClickListener {
    final QuestionsActivity activity;

    QuestionsClickListener(QuestionsActivity intent) {
        this.activity = intent;
    }

    @Override
    public void onClick(View view) {
    }
}
