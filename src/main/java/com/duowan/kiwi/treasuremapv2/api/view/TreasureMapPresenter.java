/*
 * Ties the treasure map container to the page lifecycle: create and destroy go straight to the
 * container. A live page slide switch dismisses the map.
 */
package com.duowan.kiwi.treasuremapv2.api.view;

import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.LifeCyclePauseListener;

public class TreasureMapPresenter extends LifeCyclePauseListener {
    public TreasureMapContainer mMapContainer;

    public TreasureMapPresenter(TreasureMapContainer presenter) {
        this.mMapContainer = presenter;
    }

    @Override
    public void onCreate() {
        mMapContainer.onCreate();
    }

    @Override
    public void onDestroy() {
        mMapContainer.onDetroy();
    }

    /**
     * Delivered on the main thread because dismiss ends up touching views.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMobileLivingSlideSwitch(ILiveCommonEvent.OnChangeLivePageSelected event) {
        mMapContainer.dismiss();
    }
}
