/*
 * Shows the soft keyboard for a view after a delay, running the wait off the main thread through
 * ShowKeyboardTask; showKeyboard uses a 100 millisecond delay.
 */
package ir.obridex.myapplication.core;

import android.content.Context;
import android.view.View;

public class KeyboardUtils {

    public static void showKeyboard(Context context, View view) {
    showKeyboardAfter(context, view,100);
    }

    public static void showKeyboardAfter(Context context, View view, int delay) {
        new ShowKeyboardTask(delay, context, view).execute(new Void[0]);
    }


}
