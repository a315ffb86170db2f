/*
 * Reports a delete request for one basket item through the adapter's BasketActionListener, passing
 * action 1, the item's part, its product id and "delete".
 */
package app.adapter;

import android.view.View;

import ir.obridex.myapplication.model.BasketModel;

class BasketDeleteClickListener implements View.OnClickListener {
    final BasketAdapter adapter;
    final BasketModel.CardListBean item;

    BasketDeleteClickListener(BasketAdapter adapter, BasketModel.CardListBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemAction(1, item.getPart(), item.getProductId(), "delete");
    }
}
