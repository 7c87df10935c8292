/*
 * Declares the calls a toolbar implementation receives to show or hide its buttons and style its
 * title, background, back and share buttons and status bar. Every color arrives as a DayNightColor
 * pair.
 */
package com.dallevex.hybrid.framework.ui;

/**
 * 工具条的接口
 */
public interface CrossPlatformToolbarHost {

    void setToolbarTranslucent(boolean isShow);

    void setShareButtonVisible(boolean visible);

    void setRefreshButtonVisible(boolean visible);

    void setCloseButtonVisible(boolean visible);

    void setTitleStyle(CharSequence title, DayNightColor color);

    void setActionBarStyle(DayNightColor color);

    void setBackButtonStyle(boolean isBlackStyle, DayNightColor color);

    void setShareButtonStyle(boolean isBlackStyle, DayNightColor color);

    void setStatusBarStyle(boolean isBlackStyle);

}
