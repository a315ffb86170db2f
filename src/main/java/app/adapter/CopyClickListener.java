/*
 * Copies one discount's code to the system clipboard as plain text and confirms with a short
 * toast, using the DiscountAdapter's context for both.
 */
package app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import ir.obridex.myapplication.model.DiscountModel;

class CopyClickListener implements View.OnClickListener {
    final DiscountAdapter adapter;
    final DiscountModel.DataItem item;

    CopyClickListener(DiscountAdapter discountAdapter, DiscountModel.DataItem dataItem) {
        this.adapter = discountAdapter;
        this.item = dataItem;
    }

    @Override
    public void onClick(View v) {
        ((ClipboardManager) this.adapter.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", this.item.getDiscountCode()));
        // Setting the primary clip replaces whatever was on the clipboard before; the toast only
        // confirms the copy.
        Toast.makeText(this.adapter.context, "کپی شد", Toast.LENGTH_SHORT).show();
    }
}
