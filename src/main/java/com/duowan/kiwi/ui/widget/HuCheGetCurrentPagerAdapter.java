/*
 * Pager adapter that remembers the current primary fragment and its position, and calls
 * onPageSelected() when either changes. The fragment is held weakly, so getCurrentFragment()
 * returns null before the first setPrimaryItem or once the fragment is collected.
 */
package com.duowan.kiwi.ui.widget;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

public abstract class HuCheGetCurrentPagerAdapter extends FragmentStatePagerAdapter {
	public int mPosition = -1;
	public WeakReference<Fragment> mCurrentFragmentRef = null;

	public HuCheGetCurrentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * get current fragment.
	 * 
	 * @return current fragment
	 */
	public Fragment getCurrentFragment() {
		return (null != mCurrentFragmentRef ? mCurrentFragmentRef.get() : null);
	}

	public int getCurrentPosition() {
		return mPosition;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);

		// Repeated calls for the same position and fragment return early, so the hook fires once
		// per change.
		if (position == mPosition && null != mCurrentFragmentRef && mCurrentFragmentRef.get() == object) {
			return;
		} else {
			mCurrentFragmentRef = new WeakReference<Fragment>((Fragment) object);
			mPosition = position;

			onPageSelected();
		}
	}

	/**
	 * Subclass hook; it does nothing by default.
	 */
	public void onPageSelected() {
	}
}
