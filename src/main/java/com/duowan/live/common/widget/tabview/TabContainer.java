/*
 * Builds a tabbed panel from a row or column of TabView headers, held in a TabGroup, plus a
 * ScrollableViewPager, laid out in the style that readAttributes sets before initViews runs.
 * setTabPage fills the headers and pages and creates the TabPagerAdapter, which reads mViewList on
 * demand; addTab and removeTab then edit mTabList, the TabGroup children and mViewList at the same
 * index and refresh the adapter. A header click goes through onTabViewClicked, which also moves
 * the pager, while a swipe arrives in onPageSelected; both ask Listener.onTabSelectBefore, which
 * can veto the change, and both update mCurrentTab.
 */
package com.duowan.live.common.widget.tabview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.live.ad.view.ScrollableViewPager;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a strip of TabView headers and a ScrollableViewPager, keeping mTabList, mViewList and
 * the TabGroup children aligned by index; the tab at mCurrentTab is the one shown as selected.
 */
public class TabContainer extends LinearLayout implements TabView.Listener, ViewPager.OnPageChangeListener {

    /**
     * Style values passed on to TabGroup.setTabStyle, where 0 gives a horizontal header row above
     * the pager and 1 gives a vertical column to its right.
     */
    public static final int TAB_STYLE_TOP = 0;
    public static final int TAB_STYLE_RIGHT = 1;

    public TabGroup mTabGroup;
    public ScrollableViewPager mViewPager;
    public TabPagerAdapter mAdapter;
    public View mDividerView;
    public ViewGroup mTabGroupContainer;

    /**
     * Parallel lists indexed by tab position; mTabList order must match the TabGroup child order
     * because removeTab deletes the same index from both.
     */
    public List<TabView> mTabList = new ArrayList<>();
    public List<View> mViewList = new ArrayList<>();
    /**
     * Not adjusted by addTab or removeTab, so after an edit it may name a different tab or none;
     * setTabPage resets it to 0 when it no longer fits.
     */
    public int mCurrentTab = 0;
    public Listener mListener;

    /**
     * Defaults used when the one-argument constructor skips readAttributes; for mTabWidth, 0 means
     * equal-weight tabs, WRAP_CONTENT (-2) means wrapped tabs, and any other value is a fixed size
     * inside a scroll view.
     */
    public boolean mCanSwipe = false;
    public int mTabStyle = TAB_STYLE_TOP;
    public float mTabWidth = 0;
    public float mTabsLeftPadding = 0;
    public float mTabDist = 0;
    public int mTabGroupBackground = 0;
    /**
     * Thickness of the strip: its height in the top style and its width in the right style; this
     * default of 80 is raw pixels, while readAttributes falls back to 80dp.
     */
    public float mTabGroupHeight = 80;
    public int mDividerColor = 0xFFFFFF;
    public float mDividerWidth = 0;

    public int mTabLayout = 0;

    public TabContainer(Context context) {
        super(context, null);
        // No attributes are read, so the layout comes from the field defaults: top style,
        // equal-width tabs and swiping off.
        initViews();
    }

    public TabContainer(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Attributes must be read first because initViews builds the layout from the fields they
        // set.
        readAttributes(context, attrs);
        initViews();
    }

    public static List<View> getViewList(TabContainer container) {
        return container.mViewList;
    }

    /**
     * Inserts at position in all three parallel structures, so position must be between 0 and
     * getTabCount(); mAdapter must already exist, which setTabPage creates. mCurrentTab is not
     * moved, so inserting at or before it highlights whichever tab now sits at that index.
     */
    public void addTab(String name, View view, int position) {
        TabView tabView = new TabView(getContext(), mTabLayout);
        tabView.setTitle(name);
        tabView.setListener(this);

        mTabList.add(position, tabView);
        mTabGroup.addTab(position, tabView);
        mViewList.add(position, view);

        // The adapter answers POSITION_NONE for every item, so this makes the pager rebuild all
        // pages from mViewList.
        mAdapter.notifyDataSetChanged();

        updateTabSelection();
    }

    /**
     * Compares by identity, so it matches only the exact TabView instance; returns -1 when it is
     * not in mTabList.
     */
    public final int indexOfTab(TabView tabView) {
        for (int i = 0; i < mTabList.size(); i++) {
            if (mTabList.get(i) == tabView) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adds strip, divider and pager as children in an order fixed by mTabStyle; a second call
     * would add a second set, so it runs once from a constructor.
     */
    public final void initViews() {
        mTabGroup = new TabGroup(getContext());
        mTabGroup.setTabStyle(mTabStyle);
        mTabGroup.setTabWidth(mTabWidth);
        mTabGroup.setTabDist(mTabDist);

        mViewPager = new ScrollableViewPager(getContext());
        // Swipe paging follows mCanSwipe; onPageSelected also ignores page changes while it is
        // false.
        mViewPager.setScanScroll(mCanSwipe);
        mViewPager.addOnPageChangeListener(this);

        mDividerView = new View(getContext());
        mDividerView.setBackgroundColor(mDividerColor);

        // The pager gets zero height and weight 1 so it fills whatever the strip and divider
        // leave.
        if (mTabStyle == TAB_STYLE_TOP) {
            mTabGroup.setPadding((int)mTabsLeftPadding, 0, 0, 0);
            setOrientation(VERTICAL);

            // With width 0 the strip spans the full width and TabGroup gives each tab an equal
            // weight.
            if (mTabWidth == 0) {
                addView(mTabGroup, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mTabGroupHeight));
            } else if (mTabWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
                LinearLayout ll = new LinearLayout(getContext());
                ll.setOrientation(LinearLayout.HORIZONTAL);
                ll.setGravity(Gravity.CENTER_HORIZONTAL);
                mTabGroupContainer = ll;

                addView(mTabGroupContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mTabGroupContainer.addView(mTabGroup, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)mTabGroupHeight));
            } else {
                // Fixed tab widths can add up to more than the screen, so the strip scrolls
                // horizontally with its bar hidden; mTabGroupBackground colours only this
                // container.
                mTabGroupContainer = new HorizontalScrollView(getContext());
                mTabGroupContainer.setBackgroundColor(mTabGroupBackground);

                addView(mTabGroupContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
                mTabGroupContainer.addView(mTabGroup,
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mTabGroupHeight));
                mTabGroupContainer.setHorizontalScrollBarEnabled(false);
            }

            addView(mDividerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mDividerWidth));
            addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        } else if (mTabStyle == TAB_STYLE_RIGHT) {
            // mTabsLeftPadding becomes top padding in this style, pushing the column down.
            mTabGroup.setPadding(0, (int) mTabsLeftPadding, 0, 0);
            setOrientation(HORIZONTAL);

            addView(mViewPager, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));

            addView(mDividerView, new LayoutParams((int) mDividerWidth, ViewGroup.LayoutParams.MATCH_PARENT));

            if (mTabWidth == 0) {
                addView(mTabGroup, new LayoutParams((int) mTabGroupHeight, ViewGroup.LayoutParams.MATCH_PARENT));
            } else if (mTabWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // mTabGroupHeight serves as the column's width in this style.
                addView(mTabGroup, new LayoutParams((int) mTabGroupHeight, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                mTabGroupContainer = new ScrollView(getContext());
                mTabGroupContainer.setBackgroundColor(mTabGroupBackground);
                mTabGroupContainer.setVerticalScrollBarEnabled(false);

                addView(mTabGroupContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
                mTabGroupContainer.addView(mTabGroup,
                    new LayoutParams((int) mTabGroupHeight, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            // Any style value other than 0 or 1 read from attributes makes construction fail.
            throw new IllegalArgumentException("mTabStyle error");
        }
    }

    /**
     * Returns dp in pixels.
     */
    public static int dpToPx(Context context, float dp) {
        // Example: 80dp at density 2.0 gives 160 px, and 10dp at 1.5 gives 15 px.
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Each index passed to a getter below is a position in the attr array, so reordering that
     * array changes which attribute feeds which field.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        int[] attr = new int[]{
            2130970656,
            2130970658,
            2130970659,
            2130970664,
            2130970665,
            2130970668,
            2130970669,
            2130970670,
            2130970744,
            2130970745};

        TypedArray typedArray = context.obtainStyledAttributes(attrs, attr);

        mTabStyle = typedArray.getInt(2, TAB_STYLE_TOP);
        // getLayoutDimension keeps MATCH_PARENT and WRAP_CONTENT as their negative constants,
        // which initViews and TabGroup test for.
        mTabWidth = typedArray.getLayoutDimension(3, 0);
        mTabDist = typedArray.getDimension(0, 0);
        mTabsLeftPadding = typedArray.getDimension(4, 0);
        // The default layout differs per style, which is why mTabStyle must be read before this
        // line.
        mTabLayout = typedArray.getResourceId(1, mTabStyle == TAB_STYLE_TOP ? 2131494017 : 2131494016);
        mTabGroupBackground = typedArray.getInt(8, 0);
        // The fallback is dpToPx(80), converted once and passed as a pixel value.
        mTabGroupHeight = typedArray.getDimension(9, dpToPx(this.getContext(), 80));
        mDividerColor = typedArray.getInt(6, context.getResources().getColor(2131100850));
        mDividerWidth = typedArray.getDimension(7, 0);
        mCanSwipe = typedArray.getBoolean(5, false);

        // All reads happen before recycling; the TypedArray must not be used after this.
        typedArray.recycle();
    }

    /**
     * Highlights only the header at mCurrentTab; when it is out of range every header ends up
     * cleared.
     */
    public final void updateTabSelection() {
        for (int i = 0; i < mTabList.size(); i++) {
            if (i == mCurrentTab) {
                mTabList.get(i).setSelected(true);
            } else {
                mTabList.get(i).setSelected(false);
            }
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        return mTabList.size();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // When swiping is on, the setCurrentItem call in onTabViewClicked can also land here, by
        // then with position already equal to mCurrentTab.
        if (!mCanSwipe) {
            return;
        }

        // A true return vetoes the change: header and mCurrentTab stay put even though the pager
        // has already moved, and onTabSelected is not called on this path.
        if (mListener != null && mListener.onTabSelectBefore(position, mCurrentTab)) {
            return;
        }

        // Guarded because mCurrentTab can be out of range after removeTab or after a click that
        // resolved to -1.
        if (mCurrentTab >= 0 && mCurrentTab < mTabList.size()) {
            mTabList.get(mCurrentTab).setSelected(false);
        }
        mTabList.get(position).setSelected(true);
        mCurrentTab = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabViewClicked(TabView tabView) {
        // tab is -1 when tabView is not in mTabList; the listener still receives that value.
        int tab = indexOfTab(tabView);
        // A veto leaves header, pager and mCurrentTab unchanged.
        if (mListener != null && mListener.onTabSelectBefore(tab, mCurrentTab)) {
            return;
        }

        if (mCurrentTab >= 0 && mCurrentTab < mTabList.size()) {
            mTabList.get(mCurrentTab).setSelected(false);
        }
        tabView.setSelected(true);
        mCurrentTab = tab;

        // Example: clicking the third header sets mCurrentTab to 2, shows page 2 and then reports
        // 2 to onTabSelected; an unknown view skips the pager move.
        if (tab != -1) {
            mViewPager.setCurrentItem(tab);
        }

        if (mListener != null) {
            mListener.onTabSelected(mCurrentTab);
        }
    }

    /**
     * Out-of-range indexes are ignored. mCurrentTab is left as is, so removing a tab before the
     * selected one moves the highlight to the following tab, and removing a selected last tab
     * clears it.
     */
    public void removeTab(int index) {
        if (index >= 0 && index < mTabList.size()) {
            mTabList.remove(index);
            mViewList.remove(index);

            mTabGroup.removeTab(index);

            mAdapter.notifyDataSetChanged();

            updateTabSelection();
        }
    }

    /**
     * Only the upper bound is checked; a valid index goes through onTabViewClicked so the veto and
     * the pager move apply just as for a tap.
     */
    public void setCurrentTab(int currentTab) {
        if (mTabList.size() <= currentTab) {
            return;
        }
        onTabViewClicked(mTabList.get(currentTab));
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setOffscreenPageLimit(int limit) {
        if (mViewPager == null) {
            return;
        }
        mViewPager.setOffscreenPageLimit(limit);
    }

    public void setTabGroupPadding(int left, int top, int right, int bottom) {
        // Replaces the padding that initViews derived from mTabsLeftPadding.
        mTabGroup.setPadding(left, top, right, bottom);
    }

    /**
     * Both lists must be non-empty per FP.empty and equal in length, else IllegalStateException.
     * viewList is stored by reference, so later addTab or removeTab calls also change the caller's
     * list.
     */
    public void setTabPage(List<String> tabList, List<View> viewList) {
        if (FP.empty(tabList) || FP.empty(viewList) || tabList.size() != viewList.size()) {
            throw new IllegalStateException("FP.empty(tabList) ||  FP.empty(viewList) || tabList.size() != viewList.size()");
        }
        mTabList.clear();
        mTabGroup.clearTabs();
        for (String name : tabList) {
            TabView tabView = new TabView(getContext(), mTabLayout);
            tabView.setTitle(name);
            tabView.setListener(this);

            mTabList.add(tabView);
            mTabGroup.addTab(tabView);
        }
        mViewList = viewList;

        // 重新设置下标
        if (mCurrentTab >= mTabList.size()) {
            // Example: a selected index of 3 with a new list of two tabs falls back to 0; a
            // smaller index is kept.
            mCurrentTab = 0;
        }
        mTabList.get(mCurrentTab).setSelected(true);

        // A fresh adapter makes the pager discard old pages; an offscreen limit equal to the tab
        // count keeps every created page attached.
        mAdapter = new TabPagerAdapter();
        mViewPager.setOffscreenPageLimit(tabList.size());
        mViewPager.setAdapter(mAdapter);
    }

    /**
     * Pages are the views in mViewList, read through getViewList on each call so the adapter
     * follows edits from addTab, removeTab and setTabPage.
     */
    public class TabPagerAdapter extends PagerAdapter {

        public TabPagerAdapter() {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return getViewList(TabContainer.this).size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Forcing a full rebuild on each notifyDataSetChanged is what keeps pages right when
            // inserts or removals shift indexes.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                // A view can have only one parent, so it is detached from any earlier container
                // before being added at index 0.
                if (getViewList(TabContainer.this).get(position).getParent() != null) {
                    ((ViewGroup) getViewList(TabContainer.this).get(position).getParent())
                        .removeView(getViewList(TabContainer.this).get(position));
                }
                container.addView(getViewList(TabContainer.this).get(position), 0);
            } catch (Exception e) {
                // Errors are only printed; the view is still returned as the page key.
                e.printStackTrace();
            }
            return getViewList(TabContainer.this).get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Page keys are the page views themselves.
            return view == object;
        }

    }

    public interface Listener {

        /**
         * Called before a selection change with the requested and current index; returning true
         * cancels the change.
         */
        boolean onTabSelectBefore(int tab, int currentTab);

        /**
         * Called only after a click-driven change, with the new index; swipes do not reach it.
         */
        void onTabSelected(int tab);

    }

}
