/*
 * Hosts the treasure map view inside a container view. onCreate fetches the component service,
 * asks it for a new map, and attaches the map to the container with wrap-content frame parameters
 * and no visibility listener. Every other method forwards to that map and does nothing, or returns
 * false or 0, while the map is null, so calls made before onCreate have no effect.
 */
package com.duowan.kiwi.treasuremap.api.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duowan.kiwi.treasuremap.api.ITreasureMap;
import com.duowan.kiwi.treasuremap.api.ITreasureMapComponent;
import com.duowan.kiwi.treasuremap.api.R;
import com.duowan.kiwi.ui.moblieliving.base.BaseContainer;

import app.core.ServiceCenter2;

public class TreasureMapContainer extends BaseContainer<TreasureMapPresenter> {

    public ITreasureMap mTreasureMapUI;

    public TreasureMapContainer(View view) {
        super(view);
    }

    @Override
    public int getContainerId() {
        return R.id.fl_treasure_map_container;
    }

    @Override
    public void init(View view) {
    }

    @Override
    public TreasureMapPresenter createPresenter() {
        return new TreasureMapPresenter(this);
    }

    public void onDetroy() {
        if (null != mTreasureMapUI) {
            mTreasureMapUI.onDestroy();
        }
    }

    public void dismiss() {
        if (null != mTreasureMapUI) {
            mTreasureMapUI.dismiss();
        }
    }

    public void setListener(ITreasureMap.OnVisibleChangeListener listener) {
        if (null != mTreasureMapUI) {
            mTreasureMapUI.setVisibleListener(listener);
        }
    }

    public void setSideMargin(int left, int right) {
        if (null != mTreasureMapUI) {
            mTreasureMapUI.setSideMargin(left, right);
        }
    }

    /**
     * Reports the map's isShown result, whereas isTreasureMapVisible reports its isVisible result.
     */
    public boolean isVisible() {
        if (null != mTreasureMapUI) {
            return mTreasureMapUI.isShown();
        }
        return false;
    }

    public int getTreasureMapHeight() {
        return mTreasureMapUI != null ? mTreasureMapUI.getHeight() : 0;
    }

    public boolean isTreasureMapVisible() {
        return mTreasureMapUI != null && mTreasureMapUI.isVisible();
    }

    @Override
    public void onCreate() {
        // The getService result is used without a null check, so the component service must be
        // available before onCreate runs.
        ITreasureMapComponent mapComponent = ServiceCenter2.getService(ITreasureMapComponent.class);
        mTreasureMapUI = mapComponent.createMap();
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The listener is null here, so visibility changes reach a listener only after setListener
        // is called.
        mTreasureMapUI.onCreate(true, (ViewGroup) getContainer(), params, null);
    }
}
