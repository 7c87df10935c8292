/*
 * Grid variant of the landscape filter panel: it swaps in a grid layout resource and a grid layout
 * manager, and inherits the adapter, data and animation setup.
 */
package com.duowan.live.beauty.filter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.LimitConfig;

/**
 * @Description 横屏美颜滤镜
 *
 */
public class LandFilterGridContainer extends LandBeautyFilterContainer {


    public LandFilterGridContainer(Context context) {
        super(context);

    }

    public LandFilterGridContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandFilterGridContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResourcesLayoutId() {
        return R.layout.layout_land_beauty_filter_grid;
    }

    @Override
    public RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        // The inherited initRecyclerView asks for this manager; the span count is
        // LimitConfig.defaultLimit.
        return new GridLayoutManager(getContext(), LimitConfig.defaultLimit);
    }

}
