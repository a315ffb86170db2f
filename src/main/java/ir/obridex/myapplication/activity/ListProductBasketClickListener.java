/*
 * Click handler for the basket button. It opens BasketActivity only when MyApplication reports a
 * logged-in user. Otherwise the click does nothing and shows no message.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.core.MyApplication;

class ListProductBasketClickListener implements View.OnClickListener {
    final ListProductActivity activity;

    ListProductBasketClickListener(ListProductActivity listProductActivity) {
        this.activity = listProductActivity;
    }

    @Override
    public void onClick(View view) {
        if (MyApplication.getInstance().isLoggedIn()) {
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), BasketActivity.class));
        }
    }
}
