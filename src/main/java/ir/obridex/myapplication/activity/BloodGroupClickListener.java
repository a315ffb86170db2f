/*
 * Opens a single-choice dialog of eight blood groups when the field is tapped. The choice is
 * handed to BloodGroupChoiceListener, which fills the edit-profile field.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.core.MyApplication;

class BloodGroupClickListener implements View.OnClickListener {
    final EditProfileActivity activity;

    BloodGroupClickListener(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public void onClick(View view) {
        // A preselected index of -1 starts the list with nothing checked, and the app font is used
        // for both title and content.
        new MaterialDialog.Builder(this.activity).title("گروه خونی").items("A+", "A\u2212 ", "B\u2212 ", "B+ ", "AB\u2212 ", "AB+", "O+ ", "O-").content("گروه خونی خود را انتخاب کنید").typeface(MyApplication.font, MyApplication.font).itemsCallbackSingleChoice(-1, new BloodGroupChoiceListener(this)).positiveText("تایید").show();
    }
}
