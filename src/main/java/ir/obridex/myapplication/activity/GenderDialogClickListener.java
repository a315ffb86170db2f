/*
 * Opens a two-item gender picker for FindByHandActivity on click, styled with the app's shared
 * font. GenderChoiceCallback, built with this listener, writes the choice back into the activity.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.core.MyApplication;

class GenderDialogClickListener implements View.OnClickListener {
    final FindByHandActivity activity;

    GenderDialogClickListener(FindByHandActivity findByHandActivity) {
        activity = findByHandActivity;
    }

    @Override
    public void onClick(View v) {
        new MaterialDialog.Builder(activity)
                .title("جنسیت")
                .items(new CharSequence[]{"مرد", "زن"})
                .content("جنسیت خود را انتخاب کنید")
                .typeface(MyApplication.font, MyApplication.font)
                .itemsCallbackSingleChoice(-1, new GenderChoiceCallback(this))
                .positiveText("تایید").show();
    }
}
