/*
 * Opens the order detail screen for a tapped order row and passes the row's invoice number under
 * the "factor_id" extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.activity.DetailOrderActivity;
import ir.obridex.myapplication.model.OrderListModel;

class FactorClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final OrderListModel.FactorsBean factor;

    FactorClickListener(OrderListAdapter adapter, OrderListModel.FactorsBean factor) {
        this.adapter = adapter;
        this.factor = factor;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, DetailOrderActivity.class);
        intent.putExtra("factor_id", factor.getInvoiceNo());
        // The new-task flag is needed when an activity is started from a context that may not be
        // an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
