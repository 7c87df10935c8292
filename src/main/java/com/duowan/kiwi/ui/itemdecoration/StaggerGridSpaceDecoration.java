/*
 * Reserves spacing around the items of a staggered grid without drawing anything: outer edges get
 * sideSpacing, the edges between spans get halfSpacing each, and every item gets bottomSpacing
 * below it except fake headers from HeaderFooterListLineAdapter, which get a single pixel.
 */
package com.duowan.kiwi.ui.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.adapter.HeaderFooterListLineAdapter;

public class StaggerGridSpaceDecoration extends RecyclerView.ItemDecoration {
    public int sideSpacing = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.kiwi_space_16);
    public int bottomSpacing = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.kiwi_space_16);

    /**
     * Half of bottomSpacing, not of sideSpacing, truncated toward zero; e.g. bottomSpacing 15
     * gives 7, so two adjacent columns end up 14px apart.
     */
    public int halfSpacing;

    public StaggerGridSpaceDecoration(int unused, int sideSpacing, int bottomSpacing) {
        this.sideSpacing = sideSpacing;
        this.bottomSpacing = bottomSpacing;
        this.halfSpacing = (int)(bottomSpacing/2f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            ArkUtils.crashIfDebug("KiwiStaggerGridDecoration only support StaggeredGridLayoutManager.");
        }
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // Full-span items are inset by sideSpacing on both sides, lining up with the outer edges
        // of the columns.
        if (lp.isFullSpan()) {
            outRect.left = sideSpacing;
            outRect.right = sideSpacing;
        } else {
            if (lp.getSpanIndex() == 0) {
                outRect.left = sideSpacing;
                outRect.right = halfSpacing;
            } else {
                outRect.left =  halfSpacing;
                outRect.right = sideSpacing;
            }
        }

        boolean isHeader = false;
        boolean isFakeHeader =false;
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        if(holder instanceof HeaderFooterListLineAdapter.HeaderViewHolder){
            isHeader = true;
            isFakeHeader = ((HeaderFooterListLineAdapter.HeaderViewHolder)holder).isFakeHead;
            KLog.info("StaggerGridSpaceDecoration","is Header");
        }
        if(!isHeader){
            KLog.info("StaggerGridSpaceDecoration","is Not Header");
            outRect.bottom = bottomSpacing;
        }else if(isFakeHeader){
            outRect.bottom = 1;
        }else{
            outRect.bottom = bottomSpacing;
        }
    }
}
