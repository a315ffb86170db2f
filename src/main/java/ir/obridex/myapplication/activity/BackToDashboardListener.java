/*
 * Click handler for a QuestionsActivity that starts NewDashboardActivity and then finishes the
 * questions screen, so it is removed from the back stack.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.view.View;

class BackToDashboardListener implements View.OnClickListener {


    final QuestionsActivity activity;


    BackToDashboardListener(QuestionsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, NewDashboardActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
