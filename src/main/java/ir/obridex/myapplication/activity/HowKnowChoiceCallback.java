/*
 * Stores the user's answer from the intro dialog as the INTRODUCE preference.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.core.AppPreferences;

class HowKnowChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    final ShowIntroDialogRunnable owner;

    HowKnowChoiceCallback(ShowIntroDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        // The item label, not the index, decides the stored value. The four labels listed by
        // ShowIntroDialogRunnable map to 0 through 3, and a null or unmatched label stores -1.
        // Returning true accepts the selection.
        int whichInt  = -1;
        if(text != null) {
            if(text.equals("دوستان")) whichInt = 0;
            else if(text.equals("شبکه های اجتماعی")) whichInt = 1;
            else if(text.equals("سایت")) whichInt = 2;
            else if(text.equals("سایر")) whichInt = 3;
        }
        AppPreferences.getInstance(owner.activity.getApplicationContext()).putString("INTRODUCE", String.valueOf(whichInt));
        return true;
    }
}
