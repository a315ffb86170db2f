/*
 * Handles the profile submit button. With no picked image it calls submitProfile; when imageUri is
 * set it calls uploadAvatar instead.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class EditProfileClickListener implements View.OnClickListener {
    final EditProfileActivity activity;

    EditProfileClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.imageUri == null) {
            activity.submitProfile();
        } else {
            activity.uploadAvatar();
        }
    }
}
