package ir.obridex.myapplication.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.core.G;

/**
 * Shows a single-choice dialog with the two marital statuses.
 */
class MaritalStatusClickListener implements View.OnClickListener {
    final FindByHandActivity activity;

    MaritalStatusClickListener(FindByHandActivity findByHandActivity) {
        activity = findByHandActivity;
    }

    @Override
    public void onClick(View v) {
        // Passing -1 starts with no item preselected. ChoiceTagSelectListener handles the chosen
        // item.
        new MaterialDialog.Builder(activity)
                .d("وضعیت تاهل")
                .items(new CharSequence[]{"متاهل", "مجرد"})
                .a("وضعیت تاهل خود را انتخاب کنید")
                .typeface(G.font, G.font)
                .itemsCallbackSingleChoice(-1, new ChoiceTagSelectListener(this))
                .c("تایید").c();
    }
}
