/*
 * Landscape variant that shows the makeup items in a grid with its own layout, and reuses the
 * adapter setup and tap handling of the landscape list.
 */
package com.duowan.live.beauty.makeup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.LimitConfig;

public class LandMakeupGridContainer extends LandBeautyMakeupContainer {

    public LandMakeupGridContainer(Context context, View view, boolean livePreviewMode) {
        super(context, view, livePreviewMode);
    }

    @Override
    public RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        // LimitConfig.defaultLimit sets the column count, and the grid scrolls vertically by
        // default, so isLand is not consulted here.
        GridLayoutManager manager = new GridLayoutManager(getContext(), LimitConfig.defaultLimit);
        return manager;
    }

    @Override
    public int getResourcesLayoutId() {
        return R.layout.beauty_land_makeup_grid_layout;
    }
}
