/*
 * Portrait beauty-face panel: it shows a horizontal list of beauty items. The list has 16 dp start
 * padding and 10 dp end padding, and the gaps between items come from a single ItemDecoration.
 * initRecyclerView builds the adapter once, then sets up the layout manager and animator and adds
 * the spacing. afterInit selects the saved beauty key and broadcasts it as a FaceKeyEvent.
 */
package com.duowan.live.beauty.face;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.duowan.ark.ArkUtils;
import com.duowan.live.beauty.common.CenterLayoutManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.event.BeautyFaceEvent;
import com.dallevex.live.beauty.base.bean.LBKeyManager;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

import app.core.DensityUtil5;

public class PortBeautyFaceContainer extends BaseBeautyFaceOperatorContainer {

    public boolean enableHdMode;

    public PortBeautyFaceContainer(Context context) {
        super(context);
    }

    public PortBeautyFaceContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortBeautyFaceContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableHdMode(boolean enableHdMode) {
        this.enableHdMode = enableHdMode;
    }

    @Override
    public boolean isLand() {
        return false;
    }

    @Override
    public int getResourcesLayoutId() {
        return R.layout.hyzs_channel_beauty_operator_port;
    }

    @Override
    public void initRecyclerView() {
        // The adapter is created and filled once and reused on later calls. It uses the adapter's
        // default row layout.
        if(null == mAdapter) {
            mAdapter = new BeautyOperatorAdapter();
            mAdapter.setOnItemClick(this);
            mAdapter.setDatas(getData());
        }
        // The padding is set on the RecyclerView itself. Gaps between items are added separately
        // by setItemOffset.
        int paddingStart = DensityUtil5.dp2px(16.0F);
        int paddingEnd = DensityUtil5.dp2px(10.0F);
        mRecyclerView.setPadding(paddingStart, 0, paddingEnd, 0);
        mRecyclerView.setLayoutManager(getRecyclerViewLayoutManager());
        if (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setItemAnimator(null);

        mRecyclerView.setAdapter(mAdapter);
        // This runs on every initRecyclerView call; the guard inside setItemOffset stops
        // decorations from stacking up.
        setItemOffset();
    }

    @Override
    public LiveBeautyKey getCurrentBeautyFaceType() {
        return LBKeyManager.INSTANCE.fromValue(ChannelBeautyConfig.getCurrentBeautyKey());
    }

    public RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        // The orientation is set after construction, which overrides whatever orientation
        // CenterLayoutManager starts with.
        LinearLayoutManager layoutManager = new CenterLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public void afterInit() {
        LiveBeautyKey key = getCurrentBeautyFaceType();
        setItemSelected(key);
        ArkUtils.send(new BeautyFaceEvent.FaceKeyEvent(key));
    }

    /**
     * The decoration is added only when the list has none yet, so repeated initRecyclerView calls
     * do not widen the gaps. Any decoration added earlier by other code also suppresses this one.
     */
    public final void setItemOffset() {
        final int offset = DensityUtil5.dp2px(16.0F);
        if (mRecyclerView.getItemDecorationCount() > 0) {
            return;
        }
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item except the first gets a 16 dp left gap, and only the last item gets a
                // 16 dp right gap. With 3 items, position 0 gets left 0 and right 0, position 1
                // gets left 16 and right 0, and position 2 gets left 16 and right 16.
                int position = parent.getChildAdapterPosition(view);
                if (position != 0) {
                    outRect.left = offset;
                }

                if (position == mAdapter.getItemCount() - 1) {
                    outRect.right = offset;
                } else {
                    outRect.right = 0;
                }
            }
        });
    }
}
