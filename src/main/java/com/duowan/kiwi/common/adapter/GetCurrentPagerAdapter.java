/*
 * Fragment pager adapter that remembers the primary page's position. It calls the onPageSelected
 * hook once each time that position changes, even though the pager may report the same primary
 * item repeatedly.
 */
package com.duowan.kiwi.common.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.ui.widget.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;

public abstract class GetCurrentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts at -1 so that the first setPrimaryItem call always fires the hook, since page
     * positions are never negative.
     */
    public int currentPosition = -1;

    public GetCurrentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (position != currentPosition) {
            @SuppressWarnings("unused") WeakReference<Fragment> fragmentWeakReference = new WeakReference<Fragment>((Fragment) object);
            currentPosition = position;
            onPageSelected();
        }
    }

    public void onPageSelected() {

    }
}
