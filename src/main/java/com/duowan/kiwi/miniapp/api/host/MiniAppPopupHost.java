/*
 * Base contract for a place that shows mini-app popups: a container number and a level range
 * filter are fixed at construction as public final fields. Abstract queries about the hosting
 * screen are left to subclasses, and the fragment-based and widget-based subclasses each refuse
 * some of them.
 */
package com.duowan.kiwi.miniapp.api.host;

import android.app.Activity;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.filter.RangeFilter;

public abstract class MiniAppPopupHost<T> {

    public final int iPopupContainer;
    public final RangeFilter oPopupLevelFilter;

    public MiniAppPopupHost(int iPopupContainer, RangeFilter oPopupLevelFilter) {
        this.iPopupContainer = iPopupContainer;
        this.oPopupLevelFilter = oPopupLevelFilter;
    }

    public abstract boolean isActivityDestroy();

    public abstract boolean isWebViewContainer();

    public abstract Activity getActivity();

    public abstract FragmentManager getSupportFragmentManager();

    public abstract View getView();

    @IdRes
    public abstract int getContainerViewId();

    public abstract boolean isLandscape();
}
