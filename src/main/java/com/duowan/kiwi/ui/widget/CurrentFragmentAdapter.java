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
        // A change of position or of fragment replaces the stored one and fires onPageSelected;
        // repeated calls with the same fragment at the same position do nothing.
        if (position != currentPosition || object != mCurrComponent.get()) {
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
