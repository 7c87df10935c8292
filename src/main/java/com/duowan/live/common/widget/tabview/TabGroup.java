/*
 * Lays out tab headers in a LinearLayout whose direction and child sizing come from values
 * TabContainer sets before adding any tab. setTabStyle picks row (0) or column (1), and each
 * addTab builds LayoutParams from mTabWidht and padding from mTabDist at insert time, so later
 * changes to those fields affect only tabs added afterwards.
 */
package com.duowan.live.common.widget.tabview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class TabGroup extends LinearLayout {

    public int mTabStyle = 0;
    public float mTabWidht = 0;
    public float mTabDist = 0;

    public TabGroup(Context context) {
        super(context, null);
        init();
    }

    public void addTab(TabView tabView) {
        // Appends after the existing children.
        addTab(getChildCount(), tabView);
    }

    public void clearTabs() {
        removeAllViews();
    }

    public final void init() {

    }

    public void removeTab(int position) {
        removeViewAt(position);
    }

    public void setTabDist(float tabDist) {
        mTabDist = tabDist;
    }

    public void setTabStyle(int tabStyle) {
        mTabStyle = tabStyle;

        if (mTabStyle == 0) {
            setOrientation(HORIZONTAL);
        } else if (mTabStyle == 1) {
            setOrientation(VERTICAL);
        }
    }

    public void setTabWidth(float tabWidth) {
        mTabWidht = tabWidth;
    }

    public void addTab(int position, TabView tabView) {
        if (mTabStyle == 0) {
            // In a row, 0 gives equal weight shares, WRAP_CONTENT wraps each tab with weight 1 for
            // leftover space, and other values give a fixed pixel width.
            if (mTabWidht == 0) {
                addView(tabView, position, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
            } else if (mTabWidht == ViewGroup.LayoutParams.WRAP_CONTENT) {
                addView(tabView, position, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT, 1.0f));
            } else {
                addView(tabView, position, new LayoutParams((int) (mTabWidht), LayoutParams.MATCH_PARENT));
            }
            // mTabDist pads both sides, so with 12 neighbouring labels sit 24 px apart.
            tabView.setPadding((int)mTabDist, 0, (int)mTabDist, 0);
        } else if (mTabStyle == 1) {
            // In a column the same three cases set each tab's height.
            if (mTabWidht == 0) {
                addView(tabView, position, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
            } else if (mTabWidht == ViewGroup.LayoutParams.WRAP_CONTENT) {
                addView(tabView, position, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                addView(tabView, position, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)mTabWidht));
            }
            tabView.setPadding(0, (int)mTabDist, 0, (int)mTabDist);
        }
    }

}
