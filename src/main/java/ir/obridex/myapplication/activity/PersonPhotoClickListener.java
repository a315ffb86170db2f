package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.view.View;

class PersonPhotoClickListener implements View.OnClickListener {
    final CooperationRequestActivity activity;
    PersonPhotoClickListener(final CooperationRequestActivity cooperationRequestActivity) {
        this.activity = cooperationRequestActivity;
    }

    @Override
    public void onClick(final View view) {
        // pickTarget 1: the picked image is the person photo.
        this.activity.pickTarget = 1;
        final Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        this.activity.startActivityForResult(intent, 1);
    }
}
