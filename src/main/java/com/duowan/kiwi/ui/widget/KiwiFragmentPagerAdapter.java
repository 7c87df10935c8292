/*
 * Extends FragmentPagerAdapter to remember the fragment the pager last made primary, so callers
 * can reach the page currently shown.
 */
package com.duowan.kiwi.ui.widget;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.ref.WeakReference;

public abstract class KiwiFragmentPagerAdapter extends FragmentPagerAdapter {

    public WeakReference<Fragment> mCurrentFragmentRef;

    public KiwiFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public Fragment getCurrentFragment() {
        // Returns null before any page has become primary, or after that fragment has been garbage
        // collected.
        if (mCurrentFragmentRef != null) return mCurrentFragmentRef.get();
        return null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Held weakly so the adapter does not keep a removed fragment alive.
        mCurrentFragmentRef = new WeakReference<>((Fragment) object);
        super.setPrimaryItem(container, position, object);
    }
}
