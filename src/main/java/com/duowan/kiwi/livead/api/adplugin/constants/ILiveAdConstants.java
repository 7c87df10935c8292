/*
 * Holds live-ad timing constants; the bottom-view time is read from the IRewardAdModule service
 * once, when this interface initialises, so that service must already be registered.
 */
package com.duowan.kiwi.livead.api.adplugin.constants;

import com.duowan.kiwi.livead.api.adplugin.api.IRewardAdModule;

import app.core.ServiceCenter2;

public interface ILiveAdConstants {
    long TIME_MILLS_SHOW_BOTTOM_VIEW = ServiceCenter2.getService(IRewardAdModule.class).getShowBottomViewTimeInMillis();
    int TIME_SECONDS_ALLOW_CLOSE = 5;
}
