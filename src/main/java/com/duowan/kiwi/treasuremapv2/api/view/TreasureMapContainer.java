/*
 * Hosts one treasure map inside the container view named by getContainerId and forwards commands
 * and queries to it. TreasureMapPresenter calls onCreate and onDetroy from its own lifecycle.
 * onCreate gets a new ITreasureMap from the ITreasureMapComponent service and has it attach to the
 * container. Each other method checks mTreasureMapUI for null first, so before onCreate they do
 * nothing or return 0 or false.
 */
package com.duowan.kiwi.treasuremapv2.api.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duowan.kiwi.treasuremapv2.api.ITreasureMap;
import com.duowan.kiwi.treasuremapv2.api.ITreasureMapComponent;
import com.duowan.kiwi.treasuremapv2.api.R;
import com.duowan.kiwi.ui.moblieliving.base.BaseContainer;

import app.core.ServiceCenter2;

public class TreasureMapContainer extends BaseContainer<TreasureMapPresenter> {

    /**
     * Null until onCreate runs; a second onCreate replaces it without destroying the map it held.
     */
    public ITreasureMap mTreasureMapUI;

    public TreasureMapContainer(View view) {
        super(view);
    }

    @Override
    public int getContainerId() {
        return R.id.treasure_map_root;
    }

    @Override
    public void init(View view) {
    }

    @Override
    public void onCreate() {
        mTreasureMapUI = ServiceCenter2.getService(ITreasureMapComponent.class).createMap();
        // Wrap-content FrameLayout params; the map is added to the container with them, and they
        // also let setSideMargin change its margins later.
        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Passes true for portrait and no listener, so visibility changes reach only a listener
        // set later through setListener.
        mTreasureMapUI.onCreate(true, (ViewGroup) getContainer(), lp, null);
    }

    public void onDetroy() {
        if (mTreasureMapUI != null) {
            mTreasureMapUI.onDestroy();
        }
    }


    @Override
    public TreasureMapPresenter createPresenter() {
        return new TreasureMapPresenter(this);
    }

    public void dismiss() {
        if (mTreasureMapUI != null) {
            mTreasureMapUI.dismiss();
        }
    }

    public int getTreasureMapHeight() {
        return mTreasureMapUI == null ? 0 : mTreasureMapUI.getHeight();
    }

    /**
     * Uses isShown, which also needs every ancestor visible, while isTreasureMapVisible checks
     * only the map's own visibility.
     */
    public boolean isVisible() {
        return mTreasureMapUI != null && mTreasureMapUI.isShown();
    }

    public boolean isTreasureMapVisible() {
        return mTreasureMapUI != null && mTreasureMapUI.isVisible();
    }

    public void setListener(ITreasureMap.OnVisibleChangeListener listener) {
        if (mTreasureMapUI != null) {
            mTreasureMapUI.setVisibleListener(listener);
        }
    }

    public void setSideMargin(int bottomMargin, int rightMargin) {
        if (mTreasureMapUI != null) {
            mTreasureMapUI.setSideMargin(bottomMargin, rightMargin);
        }
    }
}
