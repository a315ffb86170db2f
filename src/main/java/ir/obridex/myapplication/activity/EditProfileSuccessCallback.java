/*
 * Handles the positive button of the success dialog from EditProfileUploadListener. It opens
 * ProfileActivity with ProfileType set to user and then finishes the edit screen, so pressing back
 * does not return to the edit form.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class EditProfileSuccessCallback implements MaterialDialog.SingleButtonCallback {
    final EditProfileUploadListener holder;

    EditProfileSuccessCallback(EditProfileUploadListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        Intent intent = new Intent(holder.activity.getApplicationContext(), ProfileActivity.class);
        intent.putExtra("ProfileType", "user");
        holder.activity.startActivity(intent);
        holder.activity.finish();
    }
}
