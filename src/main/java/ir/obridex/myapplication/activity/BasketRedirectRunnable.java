/*
 * Runs after a successful add-to-cart reply, posted with a 200 ms delay by
 * ListProductResponseListener: it hides the buy progress bar on the list screen, opens
 * BasketActivity and then finishes the list activity.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.R;

class BasketRedirectRunnable implements Runnable {
    final ListProductResponseListener owner;

    BasketRedirectRunnable(ListProductResponseListener listProductResponseListener) {
        this.owner = listProductResponseListener;
    }

    @Override
    public void run() {
        // The double owner hop reaches the ListProductActivity through the response listener that
        // created this runnable.
        this.owner.owner.findViewById(R.id.pbBuyProduct).setVisibility(View.GONE);
        this.owner.owner.startActivity(new Intent(this.owner.owner, BasketActivity.class));
        this.owner.owner.finish();
    }
}
