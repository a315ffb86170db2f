package ir.obridex.myapplication.activity;

import com.google.android.material.tabs.TabLayout;

import app.adapter.LessonAdapter;

/**
 * Picks a lesson list by comparing the selected tab's label text. The labels must equal those
 * added in onCreate.
 */
class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    final TabibShowIntroActivity activity;

    TabSelectionListener(TabibShowIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(TabLayout.Tab tab) {
        if (tab.d().toString().equals("مقدماتی")) {
            activity.lessonList.b();
            // Beginner lessons are always opened with true, whatever tabIndex holds.
            activity.lessonAdapter = new LessonAdapter(activity.beginnerLessons, activity.getApplicationContext(), tab.d().toString(), activity.expanded, true);
            activity.lessonList.setAdapter(activity.lessonAdapter);
            activity.lessonAdapter.c();
        } else if (tab.d().toString().equals("متوسطه")) {
            // Intermediate lessons open from level 2 on
            boolean isOpen = activity.tabIndex >= 2;
            activity.lessonList.b();
            activity.lessonAdapter = new LessonAdapter(activity.intermediateLessons, activity.getApplicationContext(), tab.d().toString(), activity.expanded, isOpen);
            activity.lessonList.setAdapter(activity.lessonAdapter);
            activity.lessonAdapter.c();
        } else if (tab.d().toString().equals("پیشرفته")) {
            // Advanced lessons open only at level 3
            boolean isOpen = activity.tabIndex == 3;
            activity.lessonAdapter = new LessonAdapter(activity.advancedLessons, activity.getApplicationContext(), tab.d().toString(), activity.expanded, isOpen);
            activity.lessonList.setAdapter(activity.lessonAdapter);
            activity.lessonAdapter.c();
        }
    }

    /**
     * The other two tab callbacks do nothing, so only a selection rebuilds the list.
     */
    @Override
    public void a(TabLayout.Tab tab) {/*ignore*/}

    @Override
    public void c(TabLayout.Tab tab) {/*ignore*/}
}
