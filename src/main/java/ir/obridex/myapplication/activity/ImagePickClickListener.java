/*
 * Click handler that marks pick target 2 on the activity and then opens the system image picker
 * with request code 1; the mark is set first so it is already in place when the picked image comes
 * back.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.view.View;

class ImagePickClickListener implements View.OnClickListener {
    final CooperationRequestActivity activity;
    ImagePickClickListener(final CooperationRequestActivity cooperationRequestActivity) {
        this.activity = cooperationRequestActivity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.pickTarget = 2;
        final Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        this.activity.startActivityForResult(intent, 1);
    }
}
