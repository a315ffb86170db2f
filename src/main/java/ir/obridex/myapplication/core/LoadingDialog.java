/*
 * Wraps a Dialog with a transparent background that shows the loading layout.
 */
package ir.obridex.myapplication.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import ir.obridex.myapplication.R;

public class LoadingDialog {

    Context context;
    Dialog loadingDialog;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    /**
     * show must have run first, since the Dialog is only created there.
     */
    public void hide() {
        loadingDialog.dismiss();
    }

    public void show() {
        // Each show makes a new Dialog and drops the reference to the old one, so hide only
        // dismisses the most recent.
        loadingDialog = new Dialog(context);
        loadingDialog.setContentView(R.layout.loading_layout);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.show();
    }
}
