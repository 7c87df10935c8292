/*
 * Pins a popup host to fragment use by refusing getActivity, getView and isLandscape: each hands
 * an UnsupportedOperationException to ArkUtils.crashIfDebug and, if that returns, answers null or
 * false.
 */
package com.duowan.kiwi.miniapp.api.host;

import android.app.Activity;
import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.filter.RangeFilter;

/**
 * Subclasses must still supply the fragment manager, the container view id and the destroy and
 * web-view checks that the base class leaves abstract.
 */
public abstract class FragmentBasedMiniAppPopupHost<T> extends MiniAppPopupHost<T> {

    public FragmentBasedMiniAppPopupHost(int iPopupContainer, RangeFilter oPopupLevelFilter) {
        super(iPopupContainer, oPopupLevelFilter);
    }

    @Override
    public Activity getActivity() {
        ArkUtils.crashIfDebug("LintAutoFix", new UnsupportedOperationException(
                "FragmentBasedMiniAppPopupHost can not use getActivity"));
        return null;
    }

    @Override
    public View getView() {
        ArkUtils.crashIfDebug("LintAutoFix", new UnsupportedOperationException(
                "FragmentBasedMiniAppPopupHost can not use getView"));
        return null;
    }

    @Override
    public boolean isLandscape() {
        ArkUtils.crashIfDebug("LintAutoFix", new UnsupportedOperationException(
                "FragmentBasedMiniAppPopupHost can not use isLandscape"));
        return false;
    }


}
