/*
 * Replaces the products screen's lesson list when a tab is chosen. The tab's text picks which of
 * the three lesson lists is shown. Each branch builds a new LessonAdapter from that list, the tab
 * title, the activity's isEnabled flag and a final flag taken from pendingIndex.
 */
package ir.obridex.myapplication.activity;

import com.google.android.material.tabs.TabLayout;

import app.adapter.LessonAdapter;

class ProductTabListener implements TabLayout.OnTabSelectedListener {
    final TabibProductsActivity activity;

    ProductTabListener(TabibProductsActivity tabibProductsActivity) {
        this.activity = tabibProductsActivity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Tabs are matched by their displayed text, so a title outside the three leaves the
        // current adapter in place.
        if (tab.getText().toString().equals("مقدماتی")) {
            // The first branch always passes true as the final flag, while the other two pass true
            // only when pendingIndex is 2 or 3 respectively. For example, pendingIndex 2 gives
            // true for the second tab and false for the third.
            this.activity.lessonAdapter = new LessonAdapter(this.activity.introLessons, this.activity.getApplicationContext(), tab.getText().toString(), activity.isEnabled, true);
            this.activity.buyedLessonList.setAdapter(activity.lessonAdapter);
            activity.lessonAdapter.notifyDataSetChanged();
        } else if (tab.getText().toString().equals("متوسطه")) {
            boolean active = activity.pendingIndex == 2;
            this.activity.buyedLessonList.stopScroll();
            this.activity.lessonAdapter = new LessonAdapter(this.activity.mediumLessons, this.activity.getApplicationContext(), tab.getText().toString(), activity.isEnabled, active);
            this.activity.buyedLessonList.setAdapter(activity.lessonAdapter);
            activity.lessonAdapter.notifyDataSetChanged();
        } else if (tab.getText().toString().equals("پیشرفته")) {
            boolean active = activity.pendingIndex == 3;
            this.activity.lessonAdapter = new LessonAdapter(this.activity.advancedLessons, this.activity.getApplicationContext(), tab.getText().toString(), activity.isEnabled, active);
            this.activity.buyedLessonList.setAdapter(activity.lessonAdapter);
            activity.lessonAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
