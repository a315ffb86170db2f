/*
 * Opens a dialog that asks for a custom count for one basket item. The dialog uses the adapter's
 * context and applies the app font to both title and content.
 */
package app.adapter;

import android.view.View;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.BasketModel;

class CustomCountClickListener implements View.OnClickListener {
    final BasketAdapter adapter;
    final BasketModel.CardListBean cardItem;

    CustomCountClickListener(BasketAdapter adapter, BasketModel.CardListBean cardItem) {
        this.adapter = adapter;
        this.cardItem = cardItem;
    }

    @Override
    public void onClick(View view) {
        // Input goes to CountInputCallback and the positive button to AnswerDialogCallback. Both
        // are constructed with this listener, which exposes adapter and cardItem as package
        // fields.
        new MaterialDialog.Builder(adapter.context).title("تعداد دلخواه").input("مثلا 50", null, new CountInputCallback(this)).titleGravity(GravityEnum.START).positiveText("تایید").negativeText("بازگشت").inputType(8194).onPositive(new AnswerDialogCallback(this)).typeface(MyApplication.font, MyApplication.font).show();
    }
}
