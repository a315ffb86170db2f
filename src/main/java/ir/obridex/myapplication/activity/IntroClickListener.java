/*
 * Starts TabibShowIntroActivity from the products screen on a tap, without finishing the products
 * screen, so it stays beneath.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.view.View;

class IntroClickListener implements View.OnClickListener {
    final TabibProductsActivity activity;

    IntroClickListener(TabibProductsActivity tabibProductsActivity) {
        this.activity = tabibProductsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, TabibShowIntroActivity.class));
    }
}
