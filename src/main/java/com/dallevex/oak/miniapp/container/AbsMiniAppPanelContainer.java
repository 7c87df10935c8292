/*
 * Abstract base for the panel mini-app container, where visibility arrives through
 * notifyVisibilityChange rather than through the base-class visibility callbacks. It forces
 * subclasses to implement the container operations and holds a public load listener that
 * subclasses report loading, success and failure to.
 */
package com.dallevex.oak.miniapp.container;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.internal.BaseMiniAppContainer;
import com.dallevex.oak.miniapp.container.internal.MiniAppFragment;
import com.dallevex.oak.miniapp.listener.OnMiniAppLoadListener;

/**
 * 实现mini-app展示的外界容器
 */
public abstract class AbsMiniAppPanelContainer extends BaseMiniAppContainer implements IMiniAppPanelContainer {

    /**
     * Only the container hooks run on this path; the base-class onVisibleToUser and
     * onInVisibleToUser callbacks are not invoked.
     */
    @Override
    public void notifyVisibilityChange(boolean isVisible) {
        if (isVisible) {
            onContainerVisibleToUser();
        } else {
            onContainerInVisibleToUser();
        }
    }

    /**
     * Null until setOnMiniAppLoadListener is called. MiniAppPanelContainer checks it for null
     * before each call, so events raised before a listener is set are dropped.
     */
    public OnMiniAppLoadListener mOnMiniAppLoadListener = null;
    public void setOnMiniAppLoadListener(@NonNull OnMiniAppLoadListener l) {
        mOnMiniAppLoadListener = l;
    }

    @Override
    @Deprecated
    public abstract void setVisible(boolean visible);

    @Override
    public abstract void showLoading();

    @Override
    public abstract void showError(String message);

    @Override
    public abstract void showContent();

    @Override
    @Nullable
    public abstract MiniAppFragment getMiniAppFragment();

    @Override
    @Nullable
    public abstract MiniAppInfo getMiniAppInfo();

    @Override
    public abstract int[] getPosition();

    @Override
    public abstract int getScreenWidth();

    @Override
    public abstract int getScreenHeight();

    @Override
    public abstract void setSize(int width, int height);

    @Override
    public abstract void setPosition(int x, int y, boolean animated, long duration);

    @Override
    public abstract void setAppContainerVisible(boolean visible);

    @Override
    public abstract void setAlpha(double alpha, boolean animated, long duration);
}
