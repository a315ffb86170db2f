/*
 * Builds a right-to-left tabbed pager of eight fixed titles, each page a PageFragment created from
 * its position. After the tabs are linked to the pager, each tab's title is replaced by a TextView
 * in a bundled font. The first tab is drawn white and the rest in a translucent light grey. Later
 * selection changes are passed to CategoryTabListener, which is given this activity.
 */
package ir.obridex.myapplication.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.fragment.PageFragment;

public class CategoryActivity extends DownloadActivity {
    private TabLayout tabLayout;
    ViewPager viewPager;
    private PagerAdapter pagerAdapter;

    public void onCloseActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.pager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // This call creates one tab per adapter page, using getPageTitle. The styling loop below
        // depends on those tabs, so it must run after this call, and getTabCount is then 8.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            //noinspection ConstantConditions
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                TextView txtTabTitle = new TextView(this);
                tab.setCustomView(txtTabTitle);
                txtTabTitle.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                txtTabTitle.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                txtTabTitle.setText(tab.getText());


                // The font is loaded from assets once per tab, so eight times in all.
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/sanslight.ttf");
                txtTabTitle.setTypeface(font);

                // The eight-digit colour is ARGB, so titles of unselected tabs are drawn slightly
                // transparent.
                txtTabTitle.setTextColor(Color.parseColor("#c9ededed"));
                // Tab 0 is the one selected when the pager opens, so it starts in opaque white.
                if (i == 0) {
                    txtTabTitle.setTypeface(font);
                    txtTabTitle.setTextColor(Color.parseColor("#FFFFFFFF"));
                }
            }
        }
        tabLayout.setOnTabSelectedListener(new CategoryTabListener(this));
    }

    class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * The array length sets getCount, so adding or removing a title changes the number of
         * pages. Each index 0 to 7 is passed to PageFragment.newInstance.
         */
        private final String[] titles = {"لوازم خانگی", "کامپیوتر و موبایل", "خدمات خودرو", "خدمات سلامت", "تدریس و آموزش", "خدمات عکاسی", "لوازم خانگی", "کامپیوتر و موبایل"};

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return PageFragment.newInstance(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
