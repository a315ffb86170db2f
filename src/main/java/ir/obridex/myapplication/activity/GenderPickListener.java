package ir.obridex.myapplication.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Writes the chosen gender label to the edit-profile screen, which sends that text as it shows it.
 */
class GenderPickListener implements MaterialDialog.ListCallbackSingleChoice {
    final GenderPickerClickListener host;

    GenderPickListener(GenderPickerClickListener genderPickerClickListener) {
        host = genderPickerClickListener;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        host.activity.genderText.setText(text + "");
        return true;
    }
}
