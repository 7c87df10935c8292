/*
 * A fragment pager adapter that tracks which page is in front and moves one shared refresh
 * delegate onto it. Tab data in mTabDatas sets the page count, and subclasses build each page and
 * its title. When the primary page changes, the adapter ends any running refresh and tells the old
 * page it lost focus. It then hands the delegate to the new page, tells that page it gained focus,
 * and records the position. The front page is held weakly, so getChildListFragment returns null
 * once that page has been collected.
 */
package com.duowan.kiwi.listframe.scheme.viewpager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.feature.RefreshFeature;
import com.duowan.kiwi.ui.widget.HuCheGetCurrentPagerAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.core.AppUtils3;
import app.core.RefreshFeatureDelegate;
import app.core.ListUtils;

public abstract class HuyaStatePagerAdapter<T> extends HuCheGetCurrentPagerAdapter {
    public static final String TAG = HuyaStatePagerAdapter.class.getSimpleName();

    public List<T> mTabDatas = new ArrayList<>();
    public WeakReference<IViewPagerRefreshListener> mCurrentFragmentRef;
    public RefreshFeatureDelegate mRefreshFeature;
    /**
     * Starts at -1, so the first setPrimaryItem call counts as a page change, whether it is for
     * position 0 or any other.
     */
    public int mPosition = -1;

    public HuyaStatePagerAdapter(Fragment fragment, RefreshFeature refreshFeature) {
        this(AppUtils3.getFragmentManagerSafely(fragment));
        // Of the three constructors, only this one creates the delegate; with the others
        // mRefreshFeature stays null and pages receive no refresh feature.
        mRefreshFeature = new RefreshFeatureDelegate(refreshFeature);
    }

    public HuyaStatePagerAdapter(Fragment fragment) {
        this(AppUtils3.getFragmentManagerSafely(fragment));
    }

    public HuyaStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public abstract Fragment getItem(int position);

    @Override
    public abstract CharSequence getPageTitle(int position);

    @Override
    public void onPageSelected() {

    }

    @Override
    public abstract String getTag();

    public IViewPagerRefreshListener getChildListFragment() {
        return mCurrentFragmentRef != null ? mCurrentFragmentRef.get() : null;
    }

    @Override
    public int getCount() {
        return mTabDatas.size();
    }

    public List<T> getDataSource() {
        return mTabDatas;
    }

    public void replaceAndNotify(List<T> datas) {
        // The list is cleared in place and not replaced, so a reference obtained from
        // getDataSource sees the new tabs.
        ListUtils.clear(mTabDatas);
        ListUtils.addAll(mTabDatas, datas, false);
        notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (object == null) {
            KLog.info(TAG, "object is null");
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setPrimaryItem");
        }
        // setPrimaryItem runs again and again for the same page. For example, with mPosition 0, a
        // call for 0 does nothing, while a call for 1 runs the switch below.
        if (position != mPosition) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "setPrimaryItem need change page");
            }
            if (mRefreshFeature != null) {
                // Stops a refresh started on the old page before the delegate moves to the new
                // one.
                mRefreshFeature.finishRefresh(RefreshListener.RefreshMode.REPLACE_ALL);
            }
            if (mCurrentFragmentRef != null && mCurrentFragmentRef.get() != null) {
                mCurrentFragmentRef.get().onPageFocusLose();
            }
            if (object instanceof IViewPagerRefreshListener) {
                mCurrentFragmentRef = new WeakReference<>((IViewPagerRefreshListener) object);
                if (mRefreshFeature != null) {
                    mCurrentFragmentRef.get().setRefreshFeature(mRefreshFeature);
                }
            }
            if (mCurrentFragmentRef != null && mCurrentFragmentRef.get() != null) {
                mCurrentFragmentRef.get().onPageFocusAcquire();
            }
            mPosition = position;
            onPageSelected();
        }
    }

    public void tryToFinishRefresh() {
        if (mRefreshFeature == null) {
            KLog.info(TAG, "refreshFeature is null");
            return;
        }
        if (mRefreshFeature.isRefreshing()) {
            mRefreshFeature.finishRefresh(RefreshListener.RefreshMode.REPLACE_ALL);
        } else {
            KLog.info(TAG, "refreshFeature is not refreshing");
        }
    }
}
