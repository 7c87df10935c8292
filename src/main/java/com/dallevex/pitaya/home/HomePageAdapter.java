/*
 * Feeds a ViewPager one fragment per HomeTabId. Each fragment is built from its tab's fragment
 * class the first time its position is requested, then cached by position, so later getItem calls
 * for that index return the same instance. The page count is the length of the tab array given at
 * construction.
 */
package com.dallevex.pitaya.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dallevex.pitaya.home.tabinfo.HomeTabId;

import java.util.HashMap;

public class HomePageAdapter extends FragmentPagerAdapter {

    private HomeTabId[] tabs;
    private HashMap<Integer, Fragment> fragments = new HashMap<>();
    private Context context;

    public HomePageAdapter(FragmentManager fm, Context context, HomeTabId[] tabs) {
        super(fm);
        this.tabs = tabs;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragmentAt(position);
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    private Fragment getFragmentAt(int pos) {
        Fragment fragment = fragments.get(pos);
        if (fragment == null) {
            // instantiate builds the fragment from its class name by reflection, so that class
            // needs a public no-argument constructor.
            fragment = Fragment.instantiate(context, tabs[pos].getFragmentClass().getName());
            fragments.put(pos, fragment);
        }
        return fragment;
    }
}
