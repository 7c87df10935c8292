/*
 * Drives TreasureMapContainer from lifecycle callbacks, creating and destroying the map along with
 * it, and dismisses the map on the main thread whenever a live page selection change event
 * arrives.
 */
package com.duowan.kiwi.treasuremap.api.view;

import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.LifeCyclePauseListener;

public class TreasureMapPresenter extends LifeCyclePauseListener {

    public TreasureMapContainer mMapContainer;

    public TreasureMapPresenter(TreasureMapContainer container) {
        mMapContainer = container;
    }

    @Override
    public void onCreate() {
        mMapContainer.onCreate();
    }

    @Override
    public void onDestroy() {
        mMapContainer.onDetroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMobileLivingSlideSwitch(ILiveCommonEvent.OnChangeLivePageSelected event) {
        mMapContainer.dismiss();
    }
}
