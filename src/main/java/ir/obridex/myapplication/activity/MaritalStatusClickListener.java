/*
 * Opens a two-item marital status picker for FindByHandActivity on click, styled with the app's
 * shared font. The choice is handed to ChoiceTagSelectListener, which is built with this listener.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.core.MyApplication;

class MaritalStatusClickListener implements View.OnClickListener {
    final FindByHandActivity activity;

    MaritalStatusClickListener(FindByHandActivity findByHandActivity) {
        activity = findByHandActivity;
    }

    @Override
    public void onClick(View v) {
        new MaterialDialog.Builder(activity)
                .title("وضعیت تاهل")
                .items(new CharSequence[]{"متاهل", "مجرد"})
                .content("وضعیت تاهل خود را انتخاب کنید")
                .typeface(MyApplication.font, MyApplication.font)
                .itemsCallbackSingleChoice(-1, new ChoiceTagSelectListener(this))
                .positiveText("تایید").show();
    }
}
