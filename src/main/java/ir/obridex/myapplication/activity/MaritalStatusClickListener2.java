/*
 * Opens a single-choice dialog of two marital-status options in the app font. The choice is handed
 * to MaritalStatusSelectListener, which gets this listener and so reaches the activity through its
 * field.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.core.MyApplication;

class MaritalStatusClickListener2 implements View.OnClickListener {
    final EditProfileActivity activity;

    MaritalStatusClickListener2(EditProfileActivity editProfileActivity) {
        activity = editProfileActivity;
    }

    @Override
    public void onClick(View v) {
        new MaterialDialog.Builder(activity)
                .title("وضعیت تاهل")
                .items(new CharSequence[]{"متاهل", "مجرد"})
                .content("وضعیت تاهل خود را انتخاب کنید")
                .typeface(MyApplication.font, MyApplication.font)
                .itemsCallbackSingleChoice(-1, new MaritalStatusSelectListener(this))
                .positiveText("تایید")
                .show();
    }
}
