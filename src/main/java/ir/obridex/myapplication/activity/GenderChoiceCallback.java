/*
 * Single-choice callback for the gender dialog. It writes the picked label into
 * FindByHandActivity's genderText and tags the view 0 when the label matches the dialog's second
 * item, or 1 for anything else.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class GenderChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    final GenderDialogClickListener host;

    GenderChoiceCallback(GenderDialogClickListener genderDialogClickListener) {
        host = genderDialogClickListener;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView,
                               int which, CharSequence text) {
        host.activity.genderText.setText(text + "");
        if (text.equals("زن"))
            host.activity.genderText.setTag(0);
        else
            host.activity.genderText.setTag(1);
        return true;
    }
}
