/*
 * Opens the profile edit screen and finishes the profile screen, so a finished edit comes back
 * through a newly started ProfileActivity.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.view.View;

class ProfileEditClickListener implements View.OnClickListener {
    final ProfileActivity activity;

    ProfileEditClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, EditProfileActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
