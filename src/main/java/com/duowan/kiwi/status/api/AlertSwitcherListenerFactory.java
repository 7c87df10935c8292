package com.duowan.kiwi.status.api;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 生成AlertSwitcherListener的工厂
 *
 */
public interface AlertSwitcherListenerFactory {

    /**
     * 生成一个AlertSwitcherListener
     *
     * @param activity    Activity
     * @param helperType  界面类型
     * @param switcher    提示容器
     * @param screenType  屏幕类型
     * @param liveStatusHelper liveStatus
     * @return AlertSwitcherListener
     */
    AlertSwitcherListener create(@NonNull Activity activity,
                                 @NonNull AlertHelperType helperType,
                                 @NonNull FrameLayout switcher,
                                 @Nullable String screenType,
                                 @Nullable ILiveStatusHelper liveStatusHelper);

}
