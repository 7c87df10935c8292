/*
 * Portrait variant of the beauty style container: it supplies duowan_view_beauty_style and reports
 * false for landscape. It also pads the list horizontally before the shared RecyclerView setup
 * runs.
 */
package com.duowan.live.beauty.style;

import android.content.Context;
import android.util.AttributeSet;

import app.core.DensityUtil5;

public class PortBeautyStyleContainer extends BaseBeautyStyleContainer {

    public PortBeautyStyleContainer(Context context) {
        super(context);
    }

    @Override
    public void initRecyclerView() {
        // Padding is 16dp on the left and 10dp on the right, with none vertically. It is applied
        // before the base setup runs.
        mRecyclerView.setPadding(DensityUtil5.dip2px(16.0F), 0, DensityUtil5.dip2px(10.0F), 0);
        super.initRecyclerView();
    }

    public PortBeautyStyleContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortBeautyStyleContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getResourcesLayoutId() {
        return R.layout.duowan_view_beauty_style;
    }

    @Override
    public boolean isLand() {
        return false;
    }

}
