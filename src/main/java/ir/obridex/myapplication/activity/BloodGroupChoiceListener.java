/*
 * Receives the single choice from the blood-group dialog and writes the chosen item's text into
 * the edit-profile form's blood type field.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class BloodGroupChoiceListener implements MaterialDialog.ListCallbackSingleChoice {
    final BloodGroupClickListener outer;

    BloodGroupChoiceListener(BloodGroupClickListener bloodGroupClickListener) {
        this.outer = bloodGroupClickListener;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int n, CharSequence charSequence) {
        EditProfileActivity editProfileActivity = this.outer.activity;
        editProfileActivity.bloodTypeText.setText("" + ((Object)charSequence));
        // Returning true tells MaterialDialog to accept the selection.
        return true;
    }
}
