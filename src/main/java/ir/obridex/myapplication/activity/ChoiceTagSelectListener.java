/*
 * Handles a choice from the marital-status single-choice dialog. It shows the chosen text in the
 * activity's marriageText view and sets a numeric tag on that view: 0 for one fixed option string
 * and 1 for any other choice.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class ChoiceTagSelectListener implements MaterialDialog.ListCallbackSingleChoice {
    final MaritalStatusClickListener listener;

    ChoiceTagSelectListener(MaritalStatusClickListener maritalStatusClickListener) {
        this.listener = maritalStatusClickListener;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        this.listener.activity.marriageText.setText(charSequence+"");
        // equals is called on the CharSequence, so it matches only when the object passed in is
        // itself a String with the same characters.
        if(charSequence.equals("\u0645\u062c\u0631\u062f"))
        {
            this.listener.activity.marriageText.setTag(0);
        }
        else
            this.listener.activity.marriageText.setTag(1);
        return true;
    }
}
