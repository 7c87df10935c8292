/*
 * Extends IUIExtender, redeclaring attach, detach and getActivity, and adds watermark setup for a
 * container view plus a show call taking an Activity, text and position.
 */
package com.duowan.kiwi.livecommonbiz.api;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.kiwi.liveui.IActivityUI;
import com.duowan.kiwi.liveui.IUIExtender;

/**
 * liveroom ui extender
 */
public interface ILiveCommonUIExtender extends IUIExtender {

    @Override
    void attach(IActivityUI iActivityUI);

    @Override
    void detach(IActivityUI iActivityUI);

    @Override
    Activity getActivity();

    void initAutoPlayWaterMark(View container, IActivityUI activityUI);

    void initWaterMark(View container);

    /**
     * This overload also takes the IActivityUI, as initAutoPlayWaterMark does.
     */
    void initWaterMark(View container, IActivityUI activityUI);

    void show(@NonNull Activity context, String text , int position);

}
