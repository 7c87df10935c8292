/*
 * A FragmentStatePagerAdapter variant that keeps the front page under a strong reference instead
 * of a weak one. Tabs come from mTabDatas, and subclasses supply each page and its title. On a
 * page change it ends any running refresh and tells the old page it lost focus. When a refresh
 * delegate exists, it then makes the new page current and gives it the delegate. No focus-gained
 * call is made here.
 */
package com.duowan.kiwi.listframe.scheme.viewpager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.feature.RefreshFeature;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.AppUtils3;
import app.core.RefreshFeatureDelegate;
import app.core.ListUtils;

public abstract class HuyaStatePagerAdapterV4<T> extends FragmentStatePagerAdapter {
    public static final String TAG = HuyaStatePagerAdapterV4.class.getSimpleName();

    public List<T> mTabDatas = new ArrayList<>();
    /**
     * Replaced only when a refresh delegate exists, so without one getChildListFragment stays
     * null.
     */
    public IViewPagerRefreshListener mCurrentFragment;
    public RefreshFeatureDelegate mRefreshFeature;
    /**
     * The value -1 makes the first primary page count as a change, whatever its position.
     */
    public int mPosition = -1;

    public HuyaStatePagerAdapterV4(Fragment fragment, RefreshFeature refreshFeature) {
        this(AppUtils3.getFragmentManagerSafely(fragment));
        // The delegate wraps the given feature; the other constructors leave it null.
        mRefreshFeature = new RefreshFeatureDelegate(refreshFeature);
    }

    public HuyaStatePagerAdapterV4(Fragment fragment) {
        this(AppUtils3.getFragmentManagerSafely(fragment));
    }

    public HuyaStatePagerAdapterV4(FragmentManager fm) {
        super(fm);
    }

    @Override
    @NotNull
    public abstract Fragment getItem(int position);

    @Override
    public abstract CharSequence getPageTitle(int position);

    public abstract String getTag();

    public void onPageSelected() {

    }

    public IViewPagerRefreshListener getChildListFragment() {
        return mCurrentFragment;
    }

    @Override
    public int getCount() {
        return mTabDatas.size();
    }

    public List<T> getDataSource() {
        return mTabDatas;
    }

    public void replaceAndNotify(List<T> datas) {
        // Cleared in place, so the list returned by getDataSource stays the same object.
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
        // Repeated calls for the page already in front are skipped; only a different position,
        // such as 2 after 1, runs the switch.
        if (position != mPosition) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "setPrimaryItem need change page");
            }
            // Ends the refresh that belonged to the page being left.
            if (mRefreshFeature != null) {
                mRefreshFeature.finishRefresh(RefreshListener.RefreshMode.REPLACE_ALL);
            }
            if (mCurrentFragment != null) {
                mCurrentFragment.onPageFocusLose();
            }
            if (object instanceof IViewPagerRefreshListener) {
                if (mRefreshFeature != null) {
                    mCurrentFragment = (IViewPagerRefreshListener) object;
                    mCurrentFragment.setRefreshFeature(mRefreshFeature);
                }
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
        // Only a refresh that is still running gets finished; otherwise the call just logs.
        if (mRefreshFeature.isRefreshing()) {
            mRefreshFeature.finishRefresh(RefreshListener.RefreshMode.REPLACE_ALL);
        } else {
            KLog.info(TAG, "refreshFeature is not refreshing");
        }
    }
}
