/*
 * Feeds a tabbed ViewPager one fragment per MainSubTabId, building each from its tab's fragment
 * class on first request and caching it by position. It also supplies each page title by resolving
 * the tab's title string resource through the stored Context.
 */
package com.dallevex.pitaya.home.main;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dallevex.pitaya.home.tabinfo.MainSubTabId;

import java.util.HashMap;

public class MainPageAdapter extends FragmentPagerAdapter {

    private MainSubTabId[] tabs;
    private HashMap<Integer, Fragment> fragments = new HashMap<>();
    private Context context;

    public MainPageAdapter(FragmentManager fm, Context context, MainSubTabId[] tabs) {
        super(fm);
        this.tabs = tabs;
        this.context = context;
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragmentAt(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The position must be inside the tab array. The text is resolved from the Context's
        // resources on every call rather than stored.
        return context.getString(tabs[position].getTitleRes());
    }

    private Fragment getFragmentAt(int pos) {
        // A miss means this position has not been requested yet. Storing the new fragment keeps
        // this adapter from creating a second instance for the same position.
        Fragment fragment = fragments.get(pos);
        if (fragment == null) {
            fragment = Fragment.instantiate(context, tabs[pos].getFragmentClass().getName());
            fragments.put(pos, fragment);
        }
        return fragment;
    }
}
