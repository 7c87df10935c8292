/*
 * Landscape makeup picker: a vertical list that uses its own item layout. The seek bar and the
 * preview flag are supplied through the constructor before the base lifecycle runs.
 */
package com.duowan.live.beauty.makeup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dallevex.live.view.PointTextSeekBar;

public class LandBeautyMakeupContainer extends BaseBeautyMakeupOperatorContainer {

    public LandBeautyMakeupContainer(Context context, View view, boolean livePreviewMode) {
        super(context);
        // The passed view must be a PointTextSeekBar, or this cast throws; null is allowed and the
        // base class checks for it.
        mPointTextSeekBar = (PointTextSeekBar)view;
        mIsLivePreviewMode = livePreviewMode;
    }

    @Override
    public void initRecyclerView() {
        // The adapter and its data are built on the first resume only; later resumes keep the
        // selection and just re-attach the layout manager and the adapter.
        if (mAdapter == null) {
            mAdapter = new BeautyMakeupAdapter(R.layout.v_makeup_operator_new_item_layout);
            mAdapter.setOnItemClick(this);
            mAdapter.setDatas(getData());
        }
        RecyclerView.LayoutManager llmLeft = getRecyclerViewLayoutManager();
        mRecyclerView.setLayoutManager(llmLeft);
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            //这句话是为了，去掉Change事件默认的动画效果
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // With the animator removed, notifyDataSetChanged redraws rows without any animation.
        mRecyclerView.setItemAnimator(null);

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getResourcesLayoutId() {
        return R.layout.new_livebeauty_land_fragment_makeup_recycler_view;
    }

    @Override
    public boolean isLand() {
        return true;
    }
}
