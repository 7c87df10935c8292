/*
 * Scroll listener that caches the first and last visible adapter positions on every scroll. Once
 * scrolling stops, it asks for the next page near the end of the list or the previous page at its
 * top. onScrolled finds the layout manager kind and reads positions from it, and
 * onScrollStateChanged compares those cached positions with the item count. onLoadNextPage and
 * onLoadLastPage do nothing here and are overridden by subclasses. Positions come only from
 * onScrolled, so the idle check uses the values from the last scroll callback.
 */
package com.duowan.kiwi.listframe.utils;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.duowan.ark.ArkUtils;

import app.core.ArrayUtils2;

public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener implements OnListLoadPageListener {

    public enum LayoutManagerType {
        LinearLayout,
        StaggeredGridLayout,
        GridLayout
    }

    public LayoutManagerType layoutManagerType;

    /**
     * One slot per span, allocated at the first staggered scroll and reused afterward.
     */
    public int[] staggeredFirstPositions;
    public int[] staggeredLastPositions;

    public int lastVisibleItem;
    public int firstVisibleItem;

    public int scrollState = 0;
    /**
     * How close to the end, in items, the last visible position must come before the next page is
     * requested.
     */
    public int visibleThreshold = 1;// 提前要刷新的页面

    public EndlessRecyclerOnScrollListener() {
    }

    public EndlessRecyclerOnScrollListener(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    /**
     * Largest position across spans. The value is seeded via ArrayUtils2.getInt for index 0, then
     * every entry is compared, so [12, 15, 14] gives 15.
     */
    public final int findMax(int[] lastVisiblePositions) {
        int max = ArrayUtils2.getInt(lastVisiblePositions, 0, 0);
        for (int value : lastVisiblePositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public final int findMin(int[] lastVisiblePositions) {
        int min = ArrayUtils2.getInt(lastVisiblePositions, 0, 0);
        for (int value : lastVisiblePositions) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        scrollState = newState;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // State 0 is RecyclerView.SCROLL_STATE_IDLE. With 20 items and a threshold of 1, loading
        // starts once item 19 or later is visible. The next-page branch is tested first, so a list
        // short enough to show both ends only requests the next page.
        if (visibleItemCount > 0 && scrollState == 0 && lastVisibleItem >= totalItemCount - visibleThreshold) {
            onLoadNextPage(recyclerView);
        } else if (visibleItemCount > 0 && scrollState == 0 && firstVisibleItem <= 0) {
            // A first position of 0 means the top is showing; -1, meaning no visible position,
            // also passes this test.
            onLoadLastPage(recyclerView);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first or grids would
        // be reported as linear.
        if (layoutManager instanceof GridLayoutManager) {
            layoutManagerType = LayoutManagerType.GridLayout;
        } else if (layoutManager instanceof LinearLayoutManager) {
            layoutManagerType = LayoutManagerType.LinearLayout;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            layoutManagerType = LayoutManagerType.StaggeredGridLayout;
        } else {
            ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException("Unsupported LayoutManager used. " +
                    "Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager"));
            return;
        }

        try {
            switch (layoutManagerType) {
                case LinearLayout:
                    lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    break;
                case GridLayout:
                    lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    firstVisibleItem = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    break;
                case StaggeredGridLayout:
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    if (staggeredLastPositions == null) {
                        staggeredLastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    }
                    if (staggeredFirstPositions == null) {
                        staggeredFirstPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    }
                    // Each span reports its own position, so the last visible item is the furthest
                    // over all spans and the first is the nearest.
                    staggeredGridLayoutManager.findLastVisibleItemPositions(staggeredLastPositions);
                    lastVisibleItem = findMax(staggeredLastPositions);
                    staggeredGridLayoutManager.findFirstVisibleItemPositions(staggeredFirstPositions);
                    firstVisibleItem = findMin(staggeredFirstPositions);
                    break;
            }
        } catch (Exception e) {
            ArkUtils.crashIfDebug("EndlessRecyclerOnScrollListener layout cast", e);
        }
    }

    public void onLoadNextPage(View view) {

    }

    public void onLoadLastPage(View view) {

    }

}
