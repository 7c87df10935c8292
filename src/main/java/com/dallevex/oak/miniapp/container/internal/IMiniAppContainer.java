/*
 * Contract a mini-app container exposes: position and screen size, the hosted MiniAppFragment,
 * load-state display, and setters for position, size, alpha and visibility.
 */
package com.dallevex.oak.miniapp.container.internal;

import androidx.annotation.Nullable;

public interface IMiniAppContainer extends ILoadCallback {

    int[] getPosition();

    int getScreenWidth();

    int getScreenHeight();

    @Nullable
    MiniAppFragment getMiniAppFragment();

    @Deprecated
    void setVisible(boolean visible);

    void setPosition(int x, int y, boolean clear, long duration);

    void setSize(int width, int height);

    void setAlpha(double alpha, boolean clear, long duration);

    void setAppContainerVisible(boolean visible);
}
