/*
 * A Runnable that, when run, shows a fixed Persian notice in a MaterialDialog built on the host's
 * activity, with the app font for title and content and a single confirm button.
 */
package ir.obridex.myapplication.activity;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.core.MyApplication;

class PurchaseHintDialogRunnable implements Runnable {
    final FinalOrderHost host;
    PurchaseHintDialogRunnable(final FinalOrderHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        new MaterialDialog.Builder(this.host.activity).title("توجه").content("در صورت افزایش خرید خود به  بالای 500 هزار تومان یک کالا به انتخاب خود از کالاهای برگزیده هدیه بگیرید").typeface(MyApplication.font, MyApplication.font).positiveText("تایید").show();
    }
}
