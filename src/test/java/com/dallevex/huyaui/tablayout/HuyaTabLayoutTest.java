package com.dallevex.huyaui.tablayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dallevex.huyaui.R;
import com.dallevex.huyaui.tablayout.adapter.IScrollerAdapter;
import com.dallevex.huyaui.tablayout.indicator.IIndicator;
import com.dallevex.huyaui.tablayout.indicator.NonIndicator;
import com.dallevex.huyaui.tablayout.tab.ITab;
import com.dallevex.huyaui.widget.HuyaViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** HuyaTabLayout from the app's layout, following a pager whose adapter makes the tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HuyaTabLayoutTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tabsFollowThePagerAndSwitchIt() {
        View root = LayoutInflater.from(app).inflate(R.layout.layout_huya_viewpager2_list_frame, null);
        HuyaTabLayout tabLayout = root.findViewById(R.id.tab_layout);
        HuyaViewPager pager = new HuyaViewPager(app);
        Pages pages = new Pages("Hot", "New", "Near");
        pager.setAdapter(pages);

        tabLayout.setupWithViewPager(pager);
        assertEquals(3, pages.tabs.size());
        assertTrue(pages.tabs.get(0).selected);

        // a click on a tab turns the pager to that page
        pages.tabs.get(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(pages.tabs.get(2).selected);
        assertFalse(pages.tabs.get(0).selected);

        // turning the pager selects its tab
        pager.setCurrentItem(1);
        assertTrue(pages.tabs.get(1).selected);
        assertFalse(pages.tabs.get(2).selected);
    }

    @Test
    public void changingTheModeRebuildsTheTabsOnce() {
        View root = LayoutInflater.from(app).inflate(R.layout.layout_huya_viewpager2_list_frame, null);
        HuyaTabLayout tabLayout = root.findViewById(R.id.tab_layout);
        HuyaViewPager pager = new HuyaViewPager(app);
        Pages pages = new Pages("Hot", "New", "Near");
        pager.setAdapter(pages);
        tabLayout.setupWithViewPager(pager);

        tabLayout.getScroller().setMode(1);
        assertEquals(3, ((ViewGroup) pages.tabs.get(3).getParent()).getChildCount());
    }

    /** A tab that remembers whether it is selected. */
    static final class Tab extends TextView implements ITab {
        boolean selected;

        Tab(Context context, CharSequence title) {
            super(context);
            setText(title);
        }

        @Override
        public void onTabSelected(int index, int totalCount) {
            selected = true;
        }

        @Override
        public void onTabUnselected(int index, int totalCount) {
            selected = false;
        }
    }

    static final class Pages extends PagerAdapter implements IScrollerAdapter {
        final String[] titles;
        final List<Tab> tabs = new ArrayList<>();

        Pages(String... titles) {
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @NonNull
        @Override
        public ITab createTab(int position) {
            Tab tab = new Tab(app(), titles[position]);
            tabs.add(tab);
            return tab;
        }

        @NonNull
        @Override
        public IIndicator createIndicator() {
            return new NonIndicator();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            TextView page = new TextView(container.getContext());
            page.setText(titles[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        private static Context app() {
            return RuntimeEnvironment.getApplication();
        }
    }
}
