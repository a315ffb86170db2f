/*
 * Opens the gift dialog for a final order. It refills the activity's static giftProducts list from
 * the order model, then in one fragment transaction drops any fragment tagged dialog, adds the
 * step to the back stack and shows a new MyCustomDialogFragment with the order's description.
 */
package ir.obridex.myapplication.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ir.obridex.myapplication.fragment.MyCustomDialogFragment;
import ir.obridex.myapplication.model.FinalOrderModel;

class FinalOrderDialogRunnable implements Runnable {
    final FinalOrderHost host;
    final FinalOrderModel orderModel;
    FinalOrderDialogRunnable(final FinalOrderHost finalOrderHost, final FinalOrderModel orderModel) {
        this.host = finalOrderHost;
        this.orderModel = orderModel;
    }

    @Override
    public void run() {
        // The list is static, so it is cleared before the add; without that, gifts from an earlier
        // order would stay in it.
        FinalOrderActivity.giftProducts.clear();
        FinalOrderActivity.giftProducts.addAll(this.orderModel.getGiftProducts());
        final FragmentTransaction transaction = this.host.activity.getSupportFragmentManager().beginTransaction();
        // drop a gift dialog that is already showing before opening a new one
        final Fragment previousDialog = this.host.activity.getSupportFragmentManager().findFragmentByTag("dialog");
        if (previousDialog != null) {
            transaction.remove(previousDialog);
        }
        transaction.addToBackStack((String)null);
        this.host.activity.dialogFragment = new MyCustomDialogFragment();
        this.host.activity.dialogFragment.setDescription("هدیه", this.orderModel.getDescription());
        // show commits the transaction built above, so the removal and the back-stack entry take
        // effect together with the new dialog, whose reference is kept in the activity's
        // dialogFragment.
        this.host.activity.dialogFragment.show(transaction, "dialog");
    }
}
