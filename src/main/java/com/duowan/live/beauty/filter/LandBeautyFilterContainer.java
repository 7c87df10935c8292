/*
 * Landscape filter panel on top of BaseBeautyFilterOperatorContainer. It supplies the landscape
 * layout, reports isLand true, creates the adapter with the landscape item layout on first init,
 * and feeds it the manager's filters with a "no filter" entry placed first.
 */
package com.duowan.live.beauty.filter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.duowan.ark.ArkValue;
import com.duowan.live.bean.LiveBeautyFilterConfigBean;

import java.util.List;

import app.core.BeautyFilterPaths2;

/**
 * @Description 横屏美颜滤镜
 *
 */
public class LandBeautyFilterContainer extends BaseBeautyFilterOperatorContainer {


    public LandBeautyFilterContainer(Context context) {
        super(context);

    }

    public LandBeautyFilterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandBeautyFilterContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResourcesLayoutId() {
        return R.layout.layout_land_beauty_filter;
    }

    @Override
    public boolean isLand() {
        return true;
    }

    @Override
    public void initRecyclerView() {
        // The adapter and its data are created once; later initRecyclerView calls reattach the
        // same adapter, so getData is not run again and the none entry is not inserted twice.
        if (null == mAdapter) {
            mAdapter = new BeautyFilterAdapter(R.layout.layout_land_beauty_filter_item);
            mAdapter.setOnItemClick(this);
            mAdapter.setDatas(getData());
        }
        mRecyclerView.setLayoutManager(getRecyclerViewLayoutManager());
        // Change animations are turned off and the animator is then removed, so updates such as
        // selection changes redraw in place without animation.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public List<LiveBeautyFilterConfigBean> getData() {
        // The none entry goes in at index 0 of whatever list the manager returns; no copy is made
        // here.
        List<LiveBeautyFilterConfigBean> templateInfo = BeautyFilterManager.getInstance().getLiveBeautyFilterConfigBeans();
        LiveBeautyFilterConfigBean item = new LiveBeautyFilterConfigBean();
        String noFile = "filter_none";
        // The id "filter_none" also serves as the key for its file path, and its icon comes from a
        // local drawable rather than a URL.
        item.setId(noFile);
        item.setFilePath(BeautyFilterPaths2.mapFilterKeyToPath(noFile));
        item.setIconResId(R.drawable.filter_use_none);
        item.setFilterName(ArkValue.gContext.getResources().getString(R.string.beauty_filter_none));
        templateInfo.add(0, item);
        return templateInfo;
    }

}
