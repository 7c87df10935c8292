/*
 * Contract a live room uses to drive a barrage view. It can register observers, queue prepared
 * items by priority, or build one from raw fields with offerShell. It can also read on/off state,
 * draw direction and model, and ask for off-screen drawing through showBitmapBarrage and
 * fireIfNeed.
 */
package com.duowan.kiwi.barrage.api;

import android.view.ViewParent;

import com.duowan.kiwi.barrage.api.presenters.IBarrageObserver;

import org.jetbrains.annotations.NotNull;

import app.core.ImageRequest2;
import app.core.TimeRange;
import app.core.BarrageItem;
import app.core.BarrageExtraInfo;

public interface IBarrageForLiveRoom<CONTENT> {
    void addObserver(IBarrageObserver<CONTENT> observer);


    void offerGunPowder(@NotNull BarrageItem entity, int priority);


    boolean isBarrageOn();

    int getBarrageDrawDirection();

    ViewParent getParent();

    /**
     * 在屏外显示渲染
     */
    void showBitmapBarrage(ImageRequest2 bitmapBarrage);

    /**
     * 当控制弹幕直播间屏幕发射状态变化时，需要主动尝试调用弹幕画弹幕的view一下fire()的方法
     */
    void fireIfNeed();

    int getBarrageModel();

    /**
     * Builds a barrage from separate fields rather than a prepared BarrageItem; advertise and
     * clearscreen are passed as ints, not booleans.
     */
    void offerShell(
            boolean isSelf,
            long userId,
            String nickName,
            String content,
            int type,
            final int textColor,
            int[] colorGradient,
            int advertise,
            int clearscreen,
            boolean isLandscape,
            int count,
            TimeRange timeRange,
            BarrageExtraInfo extraInfo,
            long pendantId,
            boolean needPower,
            boolean prepend
    );
}
