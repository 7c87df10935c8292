/*
 * Implements every CrossPlatformToolbarHost method with an empty body, so a caller can hold a
 * non-null host that ignores all toolbar visibility and style requests. Because the class is
 * public and not final, a subclass can override only the calls it needs.
 */
package com.dallevex.hybrid.framework.ui;

/** 替代Header类 */
public class SimpleCrossPlatformToolbarHost implements CrossPlatformToolbarHost {
    @Override
    public void setToolbarTranslucent(boolean isShow) {

    }

    @Override
    public void setRefreshButtonVisible(boolean visible) {

    }

    @Override
    public void setShareButtonVisible(boolean visible) {

    }

    @Override
    public void setCloseButtonVisible(boolean visible) {

    }

    /**
     * The title and color arguments are never read, so null values here have no effect.
     */
    @Override
    public void setTitleStyle(CharSequence title, DayNightColor color) {

    }

    @Override
    public void setActionBarStyle(DayNightColor color) {

    }

    @Override
    public void setBackButtonStyle(boolean isBlackStyle, DayNightColor color) {

    }

    @Override
    public void setShareButtonStyle(boolean isBlackStyle, DayNightColor color) {

    }

    @Override
    public void setStatusBarStyle(boolean isBlackStyle) {

    }
}
