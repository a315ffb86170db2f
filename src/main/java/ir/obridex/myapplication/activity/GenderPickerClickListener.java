/*
 * Opens a material dialog with two gender items and nothing preselected, using the app font for
 * title and content, and hands the choice to GenderPickListener, which holds this listener.
 */
package ir.obridex.myapplication.activity;

import android.graphics.Typeface;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.core.MyApplication;

class GenderPickerClickListener implements View.OnClickListener {
    final EditProfileActivity activity;

    GenderPickerClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Typeface font = MyApplication.font;
        new MaterialDialog.Builder(activity)
                .title("جنسیت")
                .items(new CharSequence[]{"مرد", "زن"})
                .content("جنسیت خود را انتخاب کنید")
                .typeface(font, font)
                .itemsCallbackSingleChoice(-1, new GenderPickListener(this))
                .positiveText("تایید")
                .show();
    }
}
