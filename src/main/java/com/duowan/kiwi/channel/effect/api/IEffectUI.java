/*
 * Contract for the effect player: EffectInfo items are inserted, isQueueNotEmptyOrRunning reports
 * queued or playing work, and the container comes through an IViewFinder.
 */
package com.duowan.kiwi.channel.effect.api;

import android.view.ViewGroup;

import com.duowan.kiwi.channel.effect.api.effect.EffectInfo;

public interface IEffectUI {

    void insert(EffectInfo info);

    void setForceVolumeEnable(boolean flag);

    void bindViewFinder(IViewFinder<ViewGroup> finder);

    void setStyle(boolean fullScreen);

    void stop();

    void release();

    void cancel();

    boolean isQueueNotEmptyOrRunning();
}
