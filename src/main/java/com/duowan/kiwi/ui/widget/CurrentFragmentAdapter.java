package com.duowan.kiwi.ui.widget;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

public abstract class CurrentFragmentAdapter extends FragmentStatePagerAdapter {

    private WeakReference<Fragment> mCurrComponent = new WeakReference<>(null);
    public int currentPosition = -1;

    public CurrentFragmentAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Any Fragment passed in replaces the stored one and fires onPageSelected, even at the
        // same position, so the callback can run on every setPrimaryItem call.
        if (position != currentPosition || (object instanceof Fragment)) {
            mCurrComponent = new WeakReference<>((Fragment) object);
            currentPosition = position;
            onPageSelected();
        }
    }

    /**
     * Hook for subclasses, called after the current fragment and position are updated.
     */
    public void onPageSelected() {
    }
}
