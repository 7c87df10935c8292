/*
 * Pins a popup host to widget use: getSupportFragmentManager hands an
 * UnsupportedOperationException to ArkUtils.crashIfDebug and, if that returns, answers null. The
 * activity, view and the other queries stay abstract for subclasses to supply.
 */
package com.duowan.kiwi.miniapp.api.host;

import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.filter.RangeFilter;

public abstract class WidgetBasedMiniAppPopupHost<T> extends MiniAppPopupHost<T> {

    public WidgetBasedMiniAppPopupHost(int iPopupContainer, RangeFilter oPopupLevelFilter) {
        super(iPopupContainer, oPopupLevelFilter);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        ArkUtils.crashIfDebug("LintAutoFix", new UnsupportedOperationException("WidgetBasedMiniAppPopupHost can not use getFragmentManager "));
        return null;
    }
}
