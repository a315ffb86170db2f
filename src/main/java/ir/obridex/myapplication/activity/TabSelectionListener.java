/*
 * Rebuilds the lesson list when a course-level tab is chosen, replacing TabibShowIntroActivity's
 * adapter with a new LessonAdapter over that level's lessons and an open flag derived from
 * activity.tabIndex.
 */
package ir.obridex.myapplication.activity;

import com.google.android.material.tabs.TabLayout;

import app.adapter.LessonAdapter;

class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    final TabibShowIntroActivity activity;

    TabSelectionListener(TabibShowIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs are matched by their label text, so these strings must equal the labels added in
        // TabibShowIntroActivity.onCreate, and a label that matches none of them leaves the list
        // unchanged.
        if (tab.getText().toString().equals("مقدماتی")) {
            activity.lessonList.stopScroll();
            // The beginner tab is always passed true as its open flag.
            activity.lessonAdapter = new LessonAdapter(activity.beginnerLessons, activity.getApplicationContext(), tab.getText().toString(), activity.expanded, true);
            activity.lessonList.setAdapter(activity.lessonAdapter);
            activity.lessonAdapter.notifyDataSetChanged();
        } else if (tab.getText().toString().equals("متوسطه")) {
            // Intermediate lessons open from level 2 on
            boolean isOpen = activity.tabIndex >= 2;
            activity.lessonList.stopScroll();
            activity.lessonAdapter = new LessonAdapter(activity.intermediateLessons, activity.getApplicationContext(), tab.getText().toString(), activity.expanded, isOpen);
            activity.lessonList.setAdapter(activity.lessonAdapter);
            activity.lessonAdapter.notifyDataSetChanged();
        } else if (tab.getText().toString().equals("پیشرفته")) {
            // Advanced lessons open only at level 3
            boolean isOpen = activity.tabIndex == 3;
            // With tabIndex 2 the intermediate tab opens but this one stays locked, and with 3
            // both open.
            activity.lessonAdapter = new LessonAdapter(activity.advancedLessons, activity.getApplicationContext(), tab.getText().toString(), activity.expanded, isOpen);
            activity.lessonList.setAdapter(activity.lessonAdapter);
            activity.lessonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reselecting the current tab does nothing, so the adapter is not rebuilt.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {/*ignore*/}

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {/*ignore*/}
}
