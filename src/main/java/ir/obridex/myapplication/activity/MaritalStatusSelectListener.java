package ir.obridex.myapplication.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Writes the chosen marital status label to the edit-profile screen; submitProfile turns the
 * label back into the "0"/"1" code the profile uses.
 */
class MaritalStatusSelectListener implements MaterialDialog.ListCallbackSingleChoice {
    final MaritalStatusClickListener2 listener;

    MaritalStatusSelectListener(MaritalStatusClickListener2 maritalStatusClickListener2) {
        this.listener = maritalStatusClickListener2;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        this.listener.activity.marriageText.setText(" " + charSequence);
        return true;
    }
}
