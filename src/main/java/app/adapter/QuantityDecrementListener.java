/*
 * Lowers a basket row's shown count by one and reports it as an update for the row's part and
 * product.
 */
package app.adapter;

import android.view.View;

import ir.obridex.myapplication.model.BasketModel;

class QuantityDecrementListener implements View.OnClickListener {
    final BasketAdapter adapter;
    final BasketAdapter.BasketViewHolder holder;
    final BasketModel.CardListBean card;

    QuantityDecrementListener(BasketAdapter adapter, BasketAdapter.BasketViewHolder holder, BasketModel.CardListBean card) {
        this.adapter = adapter;
        this.holder = holder;
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        // The shown text is the current count and must hold an integer; for example "3" becomes 2,
        // while "0" stays 0 and is still reported.
        int count = Integer.valueOf(holder.countText.getText().toString());
        if (count != 0)
            count = count - 1;
        holder.countText.setText(String.valueOf(count));
        adapter.listener.onItemAction(count, card.getPart(), card.getProductId(), "update");
    }
}
