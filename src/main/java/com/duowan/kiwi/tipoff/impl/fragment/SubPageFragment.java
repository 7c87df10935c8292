/*
 * Base for tab pages that refresh their content at most once each time they become visible. View
 * creation, visibility changes and the user-visible hint all go through tryRefreshPage. That
 * method calls startRefresh only once the view exists and only if no refresh has run since the
 * page was last hidden.
 */
package com.duowan.kiwi.tipoff.impl.fragment;

import android.os.Bundle;
import android.view.View;

import com.duowan.kiwi.ui.ChannelPageBaseFragment;

/**
 * Tab页面切换的基类，用于管理子页面的刷新时机。
 */
public abstract class SubPageFragment extends ChannelPageBaseFragment {

    /**
     * Reset to false only when the page turns invisible, which allows the next refresh.
     */
    public boolean mRefreshed = false;
    /**
     * Keeps startRefresh from running before subclasses have found their views. This class never
     * resets it.
     */
    public boolean mViewCreated = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // It is set before the attempt, so a visible hint that came earlier and was ignored gets
        // its refresh here.
        mViewCreated = true;
        tryRefreshPage();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            tryRefreshPage();
        } else {
            mRefreshed = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryRefreshPage();
        }
    }

    /**
     * 每次显示后只刷新一次
     */
    private boolean tryRefreshPage() {
        if (!mRefreshed && mViewCreated) {
            mRefreshed = true;
            startRefresh();
            return true;
        }
        return false;
    }

    public abstract void startRefresh();
}
