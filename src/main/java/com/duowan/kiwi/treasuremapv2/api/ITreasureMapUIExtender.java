/*
 * Narrows IUIExtender for the award UI, redeclaring its attach, detach and getActivity methods
 * without changing their signatures.
 */
package com.duowan.kiwi.treasuremapv2.api;

import android.app.Activity;

import com.duowan.kiwi.liveui.IActivityUI;
import com.duowan.kiwi.liveui.IUIExtender;

public interface ITreasureMapUIExtender extends IUIExtender {
    @Override
    void attach(IActivityUI activityUI);

    @Override
    void detach(IActivityUI activityUI);

    @Override
    Activity getActivity();
}
