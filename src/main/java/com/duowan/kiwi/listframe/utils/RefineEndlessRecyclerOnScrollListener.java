/*
 * Scroll listener that requests the next page only while the list is being dragged or flung, and
 * at most once for each item count it has recorded. onScrollStateChanged stores the scroll state,
 * and onScrolled calls checkLoadNextPage only when that state is above 0. checkLoadNextPage reads
 * the last visible position from the layout manager and updates the loadReady flag and the
 * recorded totalItemCount. It calls the overridable onLoadNextPage when the end of the list is
 * within visibleThreshold.
 */
package com.duowan.kiwi.listframe.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import app.core.ArrayUtils2;

/**
 * 相对比 {@link EndlessRecyclerOnScrollListener}
 * 特征：
 * 1. 不重复加载，只在滑动中（scrollState > 0）才判断是否加载
 * 2．加载逻辑处理收敛到checkLoadNextPage
 */
public class RefineEndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener implements OnListLoadPageListener {

    public static final String TAG = RefineEndlessRecyclerOnScrollListener.class.getSimpleName();

    public enum LayoutManagerType {
        LinearLayout,
        StaggeredGridLayout,
        GridLayout
    }

    public LayoutManagerType layoutManagerType;

    public int[] firstVisiblePositions;
    public int[] lastVisiblePositions;

    public int lastVisibleItem;

    /**
     * True after a load has been requested at the recorded item count; it blocks further requests
     * until the count changes.
     */
    public boolean loadReady = true;
    /**
     * Item count recorded at the last check that changed state, compared with the live count to
     * spot added or removed data.
     */
    public int totalItemCount = 0;
    public int scrollState = 0;

    public int visibleThreshold = 1;// 提前要刷新的页面

    public RefineEndlessRecyclerOnScrollListener() {

    }

    public RefineEndlessRecyclerOnScrollListener(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    public void checkLoadNextPage(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grid is tested before Linear because GridLayoutManager extends LinearLayoutManager.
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
                    ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    break;
                case GridLayout:
                    lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    break;
                case StaggeredGridLayout:
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    if (lastVisiblePositions == null) {
                        lastVisiblePositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    }
                    if (firstVisiblePositions == null) {
                        firstVisiblePositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    }
                    // The last visible item is the furthest position over all spans, so [30, 33,
                    // 31] gives 33.
                    staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisiblePositions);
                    lastVisibleItem = findMax(lastVisiblePositions);
                    staggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisiblePositions);
                    findMin(firstVisiblePositions);
                    break;
            }
        } catch (Exception e) {
            ArkUtils.crashIfDebug("RefineEndlessRecyclerOnScrollListener layout cast", e);
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount2 = layoutManager.getItemCount();
        // A smaller count, such as after the list is replaced, rearms loading at the new size.
        if (this.totalItemCount > totalItemCount2) {
            loadReady = false;
            this.totalItemCount = totalItemCount2;
        }

        // 总个数超过上次记录,说明数据发生变化,可以再次加载
        if (loadReady && totalItemCount2 > this.totalItemCount) {
            loadReady = false;
            this.totalItemCount = totalItemCount2;
        }

        // 最后可见item距末尾不超过visibleThreshold时加载下一页
        if (!loadReady && visibleItemCount > 0 && lastVisibleItem >= totalItemCount2 - visibleThreshold) {
            this.totalItemCount = totalItemCount2;
            if (ArkValue.debuggable()) {
                KLog.debug("abc_xyz", "onLoadNextPage");
            }
            onLoadNextPage(recyclerView);
            // Set after the request so that scrolling near the end again at the same count does
            // not repeat it.
            loadReady = true;
        }
    }

    /**
     * Seeded via ArrayUtils2.getInt for index 0 before every entry is compared.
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
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The state is only stored here; the load check itself runs from onScrolled.
        scrollState = newState;
        if (ArkValue.debuggable()) {
            KLog.debug("abc_xyz", "onScrollStateChanged state = %s", newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (ArkValue.debuggable()) {
            KLog.debug("abc_xyz", "onScrolled state = %s", scrollState);
        }
        // State 0 is idle, so scroll callbacks that arrive without a drag or fling, such as after
        // a layout pass, never trigger loading.
        if (scrollState > 0) {
            checkLoadNextPage(recyclerView);
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onScrolled currentScrollState is invalid");
            }
        }
    }

    public void onLoadNextPage(View view) {

    }

}
