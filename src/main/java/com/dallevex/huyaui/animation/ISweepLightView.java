/*
 * Interface for a view with a sweeping-light animation. It covers start, stop and colour, and
 * exposes the view's size, tree observer, invalidation and parent draw so that code running the
 * sweep can work through it.
 */
package com.dallevex.huyaui.animation;

import android.graphics.Canvas;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

/**
 * 扫光动画
 */
public interface ISweepLightView extends IHuyaAnimation {

    void startSweepLight();

    void stopSweepLight();

    /**
     * 设置扫光颜色
     */
    void setSweepLightColor(@NonNull SweepLightColor lightColor);

    ViewTreeObserver getViewTreeObserver();

    int getHeight();

    int getWidth();

    void invalidate();

    void callSuperDraw(Canvas canvas);

}
