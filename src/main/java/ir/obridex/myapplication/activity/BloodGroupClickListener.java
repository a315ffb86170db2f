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
        new MaterialDialog.Builder(this.activity).d("گروه خونی").a("A+", "A\u2212 ", "B\u2212 ", "B+ ", "AB\u2212 ", "AB+", "O+ ", "O-").a("گروه خونی خود را انتخاب کنید").a(MyApplication.font, MyApplication.font).a(-1, new BloodGroupChoiceListener(this)).c("تایید").c();
    }
}
