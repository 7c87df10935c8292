/*
 * Abstract base for the global mini-app container. It re-declares the BaseMiniAppContainer
 * operations for display state, geometry, visibility and the hosted fragment as abstract, so every
 * concrete subclass must supply them, and it extends both visibility callbacks so each base-class
 * notification is followed by the matching container-level hook.
 */
package com.dallevex.oak.miniapp.container;

import androidx.annotation.Nullable;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.internal.BaseMiniAppContainer;
import com.dallevex.oak.miniapp.container.internal.MiniAppFragment;

public abstract class AbsMiniAppGlobalContainer extends BaseMiniAppContainer {

    @Override
    @Deprecated
    public abstract void setVisible(boolean visible);

    @Override
    public abstract void showLoading();

    @Override
    public abstract void showError(String message);

    @Override
    public abstract void showContent();

    /**
     * The base-class handling runs before the container hook, and onVisibleToUser below keeps the
     * same order.
     */
    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        onContainerInVisibleToUser();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        onContainerVisibleToUser();
    }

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
