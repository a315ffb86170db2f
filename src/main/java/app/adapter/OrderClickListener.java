/*
 * Opens ListProductActivity for a tapped Orders entry. It sends the entry's name as the title, its
 * quantity converted to a string under "catID", and the adapter's part.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.activity.ListProductActivity;
import ir.obridex.myapplication.model.Orders;

class OrderClickListener implements View.OnClickListener {
    final OrdersAdapter owner;
    final Orders order;

    OrderClickListener(OrdersAdapter owner, Orders order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent listIntent = new Intent(owner.context, ListProductActivity.class);
        listIntent.putExtra("title", order.getName());
        listIntent.putExtra("catID", String.valueOf(order.getQuantity()));
        listIntent.putExtra("part", owner.part);
        // The new-task flag lets the launch work from a context that is not an Activity.
        listIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.context.startActivity(listIntent);
    }
}
