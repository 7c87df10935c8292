/*
 * Portrait filter panel. It supplies the portrait layout, reports isLand false, builds the adapter
 * with its default item layout and the manager's filters behind a leading "no filter" entry, then
 * pads the list and spaces its items. initRecyclerView and setItemOffset both use mRecyclerView
 * directly, so it must already exist when they run.
 */
package com.duowan.live.beauty.filter;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.duowan.ark.ArkValue;
import com.duowan.live.bean.LiveBeautyFilterConfigBean;

import java.util.List;

import app.core.BeautyFilterPaths2;
import app.core.DensityUtil;

/**
 * @Description 竖屏美颜滤镜
 *
 */
public class PortBeautyFilterContainer extends BaseBeautyFilterOperatorContainer {

    public PortBeautyFilterContainer(Context context) {
        super(context);

    }

    public PortBeautyFilterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortBeautyFilterContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResourcesLayoutId() {
        return R.layout.layout_port_beauty_filter;
    }

    @Override
    public boolean isLand() {
        return false;
    }

    @Override
    public void initRecyclerView() {
        if (null == mAdapter) {
            mAdapter = new BeautyFilterAdapter();
            mAdapter.setOnItemClick(this);
            mAdapter.setDatas(getData());
        }

        // Horizontal padding is 16dp on the left and 10dp on the right, converted to pixels by
        // DensityUtil; top and bottom stay zero.
        mRecyclerView.setPadding(DensityUtil.dip2px(16.0F), 0, DensityUtil.dip2px(10.0F), 0);
        mRecyclerView.setLayoutManager(getRecyclerViewLayoutManager());

        if (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // As in landscape, change animations are disabled and the animator is then removed, so
        // item updates redraw without animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(mAdapter);
        setItemOffset();
    }

    public final void setItemOffset() {

        final int offset = DensityUtil.dip2px(16.0F);
        // Returning when any decoration is present keeps repeated initRecyclerView calls from
        // stacking a second offset decoration.
        if (mRecyclerView.getItemDecorationCount() > 0) {
            return;
        }
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                outRect.left = offset;
                // Every item gets 16dp on its left and only the last adapter position also gets
                // 16dp on its right; with 5 items, position 4 has 16dp on both sides and positions
                // 0 to 3 only on the left.
                outRect.right = position == mAdapter.getItemCount() - 1 ? offset : 0;
            }
        });
    }

    @Override
    public List<LiveBeautyFilterConfigBean> getData() {
        // Same data as in landscape: the none entry is inserted at index 0 of the manager's list,
        // and no copy is made here.
        List<LiveBeautyFilterConfigBean> templateInfo = BeautyFilterManager.getInstance().getLiveBeautyFilterConfigBeans();
        LiveBeautyFilterConfigBean item = new LiveBeautyFilterConfigBean();
        String noFile = "filter_none";
        item.setId(noFile);
        item.setFilePath(BeautyFilterPaths2.mapFilterKeyToPath(noFile));
        item.setIconResId(R.drawable.filter_use_none);
        item.setFilterName(ArkValue.gContext.getResources().getString(R.string.beauty_filter_none));
        templateInfo.add(0, item);
        return templateInfo;
    }
}
