/*
 * Click listener that opens ActivityBmi from the edit-profile screen, using that activity as the
 * Intent's context.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.view.View;

class BmiClickListener implements View.OnClickListener {
    final EditProfileActivity owner;
    BmiClickListener(EditProfileActivity editProfileActivity) {
        this.owner = editProfileActivity;
    }

    @Override
    public void onClick(View view) {
        this.owner.startActivity(new Intent(this.owner, ActivityBmi.class));
    }
}
