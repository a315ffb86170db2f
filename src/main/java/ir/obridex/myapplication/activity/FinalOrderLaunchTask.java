/*
 * Runnable that opens FinalOrderActivity with the chosen address id as the string extra
 * "addressID". It then finishes the activity held by the PayFactorResponseListener it was built
 * with.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;

import ir.obridex.myapplication.model.ListAddressModel;

class FinalOrderLaunchTask implements Runnable {
    final PayFactorResponseListener listener;
    final ListAddressModel address;

    FinalOrderLaunchTask(PayFactorResponseListener payFactorResponseListener, ListAddressModel listAddressModel) {
        this.listener = payFactorResponseListener;
        this.address = listAddressModel;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.listener.activity, FinalOrderActivity.class);
        intent.putExtra("addressID", String.valueOf(this.address.getAddressId()));
        this.listener.activity.startActivity(intent);
        // Finishing removes the current screen from the back stack, so going back from the final
        // order screen does not return here.
        this.listener.activity.finish();
    }
}
