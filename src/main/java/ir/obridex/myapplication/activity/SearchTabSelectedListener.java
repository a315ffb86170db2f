/*
 * Maps the label of the chosen search tab to the activity's part code and clears its product list.
 */
package ir.obridex.myapplication.activity;

import com.google.android.material.tabs.TabLayout;

class SearchTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final SearchProductActivity activity;

    SearchTabSelectedListener(SearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Matching is by visible label text. A tab whose label matches none of these falls
        // through: part keeps its previous value, yet the products are still cleared below.
        if (tab.getText().toString().equals("کانال مطالب")) {
            activity.part = "news";
        } else if (tab.getText().toString().equals("فروشگاه")) {
            activity.part = "shop";
        } else if (tab.getText().toString().equals("آموزشگاه")) {
            activity.part = "learning";
        } else if (tab.getText().toString().equals("کتابخانه")) {
            activity.part = "library";
        } else if (tab.getText().toString().equals("خانواده")) {
            activity.part = "family";
        }
        // Clearing on each selection keeps the results of one part from showing under another.
        activity.products.clear();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
