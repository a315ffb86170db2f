/*
 * Waits a set number of milliseconds on a background thread, then asks the input method manager to
 * show the soft keyboard for the view on the main thread.
 */
package ir.obridex.myapplication.core;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardTask extends AsyncTask<Void, Void, Void> {
    final int delayMillis;
    final Context context;
    final View view;

    ShowKeyboardTask(int delayMillis, Context context, View view) {
        this.delayMillis = delayMillis;
        this.context = context;
        this.view = view;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // An interrupt ends the sleep early and is ignored, so the keyboard is simply shown
            // sooner.
            Thread.sleep(this.delayMillis);
        } catch (InterruptedException e) {
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        ((InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.view, 1);
    }
}
