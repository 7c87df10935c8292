/*
 * Portrait makeup picker: a horizontal list with padding and an item decoration for the spacing.
 * initRecyclerView runs on each resume and creates the adapter only once. It then sets the
 * padding, layout manager and adapter, and adds the spacing decoration only if none is present
 * yet.
 */
package com.duowan.live.beauty.makeup;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dallevex.live.view.PointTextSeekBar;

import app.core.DensityUtil5;

public class PortBeautyMakeupContainer extends BaseBeautyMakeupOperatorContainer {

    public PortBeautyMakeupContainer(Context context, View view, boolean livePreviewMode) {
        super(context);
        mPointTextSeekBar = (PointTextSeekBar)view;
        mIsLivePreviewMode = livePreviewMode;
    }

    @Override
    public void initRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new BeautyMakeupAdapter();
            mAdapter.setOnItemClick(this);
            mAdapter.setDatas(getData());
        }
        // Leaves 16 dp of padding on the left and 10 dp on the right of the list.
        mRecyclerView.setPadding(DensityUtil5.dp2px(16), 0, DensityUtil5.dp2px(10), 0);
        mRecyclerView.setLayoutManager(getRecyclerViewLayoutManager());
        //这句话是为了，去掉Change事件默认的动画效果
        if (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setItemAnimator(null);

        mRecyclerView.setAdapter(mAdapter);
        setItemOffset();
    }

    /**
     * Returns early when a decoration already exists, because initRecyclerView runs on every
     * resume and repeated calls would otherwise stack the offsets.
     */
    public final void setItemOffset() {
        final int offset = DensityUtil5.dp2px(16);
        if (mRecyclerView.getItemDecorationCount() > 0) {
            return;
        }
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets a 16 dp gap on its left, and only the last one also gets 16 dp
                // on its right; with 5 items, index 4 gets both. A view without an adapter
                // position gets index -1 and no right gap.
                int index = parent.getChildAdapterPosition(view);
                outRect.left = offset;
                outRect.right = index == mAdapter.getItemCount() - 1 ? offset : 0;
            }
        });
    }
    @Override
    public int getResourcesLayoutId() {
        return R.layout.new_livebeauty_port_fragment_makeup_recycler_view;
    }

    @Override
    public boolean isLand() {
        return false;
    }
}
