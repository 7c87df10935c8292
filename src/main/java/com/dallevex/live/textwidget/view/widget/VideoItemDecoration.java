/*
 * An item decoration that gives every item in a recycler view the same four offsets; margins
 * arrive in dp, are converted to pixels once through the app-wide context, and getItemOffsets then
 * applies the stored pixel values to each item.
 */
package com.dallevex.live.textwidget.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.DensityUtil;

public class VideoItemDecoration extends RecyclerView.ItemDecoration {

    public int leftMargin;
    public int rightMargin;
    public int topMargin;
    public int bottomMargin;

    /**
     * leftMargin left margin
     * rightMargin right margin
     * topMargin top margin
     * bottomMargin bottom margin
     */
    public VideoItemDecoration(int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
        setMargins(leftMargin, rightMargin, topMargin, bottomMargin);
    }

    /**
     * Called by the constructor and callable later to change the margins; each value goes through
     * DensityUtil.dip2px, so callers pass dp, not pixels.
     */
    public final void setMargins(int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
        this.leftMargin = DensityUtil.dip2px(ArkValue.gContext, leftMargin);
        this.rightMargin = DensityUtil.dip2px(ArkValue.gContext, rightMargin);
        this.topMargin = DensityUtil.dip2px(ArkValue.gContext, topMargin);
        this.bottomMargin = DensityUtil.dip2px(ArkValue.gContext, bottomMargin);
        final int outSpace = DensityUtil.dip2px(ArkValue.gContext, 5.0F);
    }

    @Override
    public void getItemOffsets(
            Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Offsets do not depend on position, so between two neighbours both margins add up, for
        // example a right margin of 4 px on one item and a left margin of 4 px on the next leave
        // an 8 px gap.
        outRect.set(leftMargin, topMargin, rightMargin, bottomMargin);

    }
}
