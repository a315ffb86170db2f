/*
 * Starts a product search in SearchProductActivity when the keyboard's search key is pressed.
 */
package ir.obridex.myapplication.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchProductActivity activity;

    SearchEditorActionListener(SearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 3 is the keyboard's search action
        if (actionId == 3) {
            this.activity.performSearch();
            // Returning true consumes the action; any other action returns false, so the text
            // view's default handling still runs.
            return true;
        } else {
            return false;
        }
    }
}
