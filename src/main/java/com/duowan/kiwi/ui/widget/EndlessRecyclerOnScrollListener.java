/*
 * Records the first and last visible adapter positions on each scroll. When scrolling goes idle,
 * it calls onLoadNextPage if the last item is in view, or else onLoadLastPage if the first item
 * is; both hooks are empty and meant to be overridden. onScrolled detects the layout manager kind
 * once, caches it and reads positions through the matching API. onScrollStateChanged only uses
 * what the latest onScrolled stored, so before any scroll both positions are 0.
 */
package com.duowan.kiwi.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.duowan.ark.ArkUtils;

import app.core.ArrayUtils2;

/**
 * RecyclerView 上拉/下拉加载监听
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener implements OnListLoadNextPageListener {

    /**
     * Holds the state passed to the most recent onScrollStateChanged.
     */
    public int currentScrollState = RecyclerView.SCROLL_STATE_IDLE;
    /** 最后一个显示的Item的位置 */
    public int lastVisibleItemPosition;
    /**
     * 第一个显示Item的位置
     */
    public int firstVisibleItemPosition;

    /**
     * Stays null until the first onScrolled with a supported manager, and is not re-detected after
     * that.
     */
    public LayoutManagerType layoutManagerType;
    /**
     * Per-span buffers are allocated once with the first span count seen and reused on every
     * scroll.
     */
    public int[] lastPositions;
    public int[] firstPositions;


    public enum LayoutManagerType {
        LinearLayout,
        StaggeredGridLayout,
        GridLayout
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        currentScrollState = newState;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        // Requires at least one child and the idle state. The bottom check runs first, so a short
        // list showing both ends fires only onLoadNextPage. Example: with 10 items and last
        // visible position 9, 9 ≥ 9 loads the next page.
        if (visibleItemCount > 0 && currentScrollState == RecyclerView.SCROLL_STATE_IDLE
                && lastVisibleItemPosition >= totalItemCount - 1) {
            onLoadNextPage(recyclerView);
        } else if (visibleItemCount > 0 && currentScrollState == RecyclerView.SCROLL_STATE_IDLE && firstVisibleItemPosition <= 0) {
            onLoadLastPage(recyclerView);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManagerType == null) {
            // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested first
            // to be recorded as GridLayout.
            if (layoutManager instanceof GridLayoutManager) {
                layoutManagerType = LayoutManagerType.GridLayout;
            } else if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LayoutManagerType.LinearLayout;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LayoutManagerType.StaggeredGridLayout;
            } else {
                // For any other manager the type stays null, so detection and this report repeat
                // on each scroll and the positions are never updated.
                ArkUtils.crashIfDebug("LintAutoFix",
                        new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager"));
                return;
            }
        }

        switch (layoutManagerType) {
            case LinearLayout:
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                break;
            case GridLayout:
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                break;
            case StaggeredGridLayout:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                if (lastPositions == null) {
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                if (firstPositions == null) {
                    firstPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                // Staggered grids report one position per span. The largest last position and the
                // smallest first position stand for the whole list: last [7, 9] gives 9, and first
                // [0, 2] gives 0.
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                lastVisibleItemPosition = findMax(lastPositions);
                staggeredGridLayoutManager.findFirstVisibleItemPositions(firstPositions);
                firstVisibleItemPosition = findMin(firstPositions);
                break;
            default:
                break;
        }
    }

    public void onLoadLastPage(View view) {}

    public void onLoadNextPage(View view) {}

    private int findMax(int[] lastPositions) {
        // Starts from the value at index 0, with 0 as the fallback given to ArrayUtils2.getInt,
        // then keeps the largest element.
        int max = ArrayUtils2.getInt(lastPositions, 0, 0);
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    private int findMin(int[] firstPositions) {
        // Same scan as findMax, but keeps the smallest element.
        int min = ArrayUtils2.getInt(firstPositions, 0, 0);
        for (int value : firstPositions) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

}
