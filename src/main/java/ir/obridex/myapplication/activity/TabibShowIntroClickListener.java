package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the course's specifications, the same fixed product as TabibProductsActivity.onInfoProduct.
 */
class TabibShowIntroClickListener implements View.OnClickListener {
    final TabibShowIntroActivity activity;

    TabibShowIntroClickListener(TabibShowIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ShopInfoProductActivity.class);
        intent.putExtra("productId", "163");
        intent.putExtra("part", "learning");
        activity.startActivity(intent);
    }
}
