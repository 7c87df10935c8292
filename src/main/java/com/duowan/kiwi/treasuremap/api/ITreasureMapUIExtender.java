/*
 * Redeclares attach, detach and getActivity from IUIExtender for the treasure map award UI, adding
 * no members of its own.
 */
package com.duowan.kiwi.treasuremap.api;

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
