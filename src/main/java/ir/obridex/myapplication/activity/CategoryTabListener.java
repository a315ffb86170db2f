package ir.obridex.myapplication.activity;

import android.graphics.Color;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Shows the chosen tab's page and gives its title solid white; a left tab goes back to the
 * translucent grey that onCreate gives unselected tabs.
 */
class CategoryTabListener implements TabLayout.OnTabSelectedListener {
    final CategoryActivity activity;

    CategoryTabListener(CategoryActivity categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
        ((TextView) tab.getCustomView()).setTextColor(Color.parseColor("#FFFFFFFF"));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ((TextView) tab.getCustomView()).setTextColor(Color.parseColor("#c9ededed"));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
