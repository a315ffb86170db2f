package ir.obridex.myapplication.activity;

import com.google.android.material.tabs.TabLayout;

class SearchTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final SearchProductActivity activity;

    SearchTabSelectedListener(SearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.Tab tab) {

    }

    /**
     * Maps the selected tab's text to part. An unknown label keeps the previous part.
     */
    @Override
    public void b(TabLayout.Tab tab) {
        if (tab.d().toString().equals("کانال مطالب")) {
            activity.part = "news";
        } else if (tab.d().toString().equals("فروشگاه")) {
            activity.part = "shop";
        } else if (tab.d().toString().equals("آموزشگاه")) {
            activity.part = "learning";
        } else if (tab.d().toString().equals("کتابخانه")) {
            activity.part = "library";
        } else if (tab.d().toString().equals("خانواده")) {
            activity.part = "family";
        }
        // Products are cleared on every selection, including unmatched labels.
        activity.products.clear();
    }

    @Override
    public void c(TabLayout.Tab tab) {

    }
}
