/*
 * Keeps a header view pinned above a ListView and shows the section of the nearest anchor row at
 * or above the top of the list. The owner forwards each onScroll call. After the visibility check
 * against hideThreshold, a ScrollDirectionTracker picks onScrollUp or onScrollDown. Each direction
 * finds an anchor child near the top by the position tag written with setViewPosition, and
 * translates the sticky view so that an incoming anchor pushes it upward. It then binds the
 * nearest anchor position through the Stickyable callback, with stickyPosition and headerHeight
 * carried across calls.
 */
package com.duowan.kiwi.common.scrollcontroll;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import app.core.ScrollDirectionTracker;

/**
 * ListView的顶部吸附VIEW工具类, user binddata in adapter instead top attach view
 *
 */
public class StickyListViewAssistant {
    /**
     * Resource id used as the tag key; rows with no tag under this key are skipped by both anchor
     * searches.
     */
    public static final int positionTagKey = R.id.feed_info_item_sticky_tag;

    public final View stickyView;
    public final ListView listView;
    public final ScrollDirectionTracker scrollDetector;
    public final Stickyable stickyCallback;

    /**
     * -1 means no anchor is bound yet; bindStickyPosition calls bindStickyView only when this
     * changes, so repeated scroll events within one section do not rebind.
     */
    public int stickyPosition = -1;
    /**
     * The sticky view is hidden while firstVisibleItem is at or below this; with the default 0 it
     * hides only when the first row is the top visible row.
     */
    public int hideThreshold = 0;
    public int headerHeight = 0; //吸顶View的高度

    public boolean enabled = true;

    public interface Stickyable
    {
        /**
         * 判断position位置的View是否为吸顶锚点。
         * 吸顶锚点的View必须通过setViewPosition将对应的position设置到View里，否则无法被找到。
         */
        boolean isStickyAnchorItem(int position);

        /**
         * 绑定吸顶View数据接口
         */
        void bindStickyView(int position);
    }

    /**
     * Measures the header by posting to the view after layout; until that runnable runs
     * headerHeight stays 0, so the down search accepts only an anchor whose top is exactly 0 and
     * the up search only tops of -1 or 0.
     */
    public StickyListViewAssistant(View keepTopView, ListView listView, Stickyable stickyCallback) {
        this.stickyView = keepTopView;
        this.listView = listView;
        this.scrollDetector = new ScrollDirectionTracker(listView);
        this.stickyCallback = stickyCallback;

        stickyView.post(new Runnable() {
            @Override
            public void run() {
                headerHeight = stickyView.getHeight();
            }
        });
    }

    /**
     * Takes the height directly, so the search ranges apply from the first scroll event without
     * waiting for layout.
     */
    public StickyListViewAssistant(View keepTopView, ListView listView, Stickyable stickyCallback, int headerHeight) {
        this.stickyView = keepTopView;
        this.listView = listView;
        this.scrollDetector = new ScrollDirectionTracker(listView);
        this.stickyCallback = stickyCallback;
        this.headerHeight = headerHeight;
    }

    /**
     * Returns the adapter position stored by setViewPosition, or -1 for a view that was never
     * tagged.
     */
    private int getViewPos(@NonNull View view)
    {
        Object tag = view.getTag(positionTagKey);
        return tag == null ? -1 : (int)tag;
    }

    /**
     * Ignores -1 and the already bound position, so the callback runs once per section change.
     */
    public final void bindStickyPosition(int stickyPosition) {
        if (stickyPosition != -1) {
            if (stickyPosition != this.stickyPosition) {
                this.stickyPosition = stickyPosition;
                stickyCallback.bindStickyView(this.stickyPosition);
            }
        }
    }

    public final void updateStickyVisibility(int firstVisibleItem) {
        if (firstVisibleItem <= hideThreshold) {
            // INVISIBLE rather than GONE keeps the view's layout size while hidden.
            stickyView.setVisibility(View.INVISIBLE);
        } else {
            if (stickyView.getVisibility() != View.VISIBLE) {
                stickyView.setVisibility(View.VISIBLE);
            }
        }
    }

    //from visible's top to down
    public final View findAnchorViewOnScrollDown()
    {
        // Scans on-screen children from the top and returns the first tagged anchor whose top lies
        // in [0, 2 × headerHeight]; with headerHeight 100, an anchor at top 150 qualifies and one
        // at 250 does not.
        int childCount = listView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = listView.getChildAt(i);
            int pos = getViewPos(child);
            if (pos != -1) {
                int top = child.getTop();
                if (ArkValue.debuggable()) {
                    KLog.debug(StickyListViewAssistant.class.getSimpleName(), "findAnchorViewOnScrollDown: pos=%d, top=%d",
                            pos, top);
                }
                if (stickyCallback.isStickyAnchorItem(pos)) {
                    if (0 <= top && top <= headerHeight * 2) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(StickyListViewAssistant.class.getSimpleName(), "find view");
                        }
                        return child;
                    }
                }
            }
        }

        return null;
    }

    //from visible's top to up
    public final View findAnchorViewOnScrollUp(int firstVisibleItem)
    {
        // The first visible position itself counts here, unlike onScrollDown, which starts one row
        // above it; the walk stops at 0 if no anchor exists.
        for (int p = firstVisibleItem; p >= 0; p--) {
            if (stickyCallback.isStickyAnchorItem(p)) {
                bindStickyPosition(p);
                break;
            }
        }

        int childCount = listView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = listView.getChildAt(i);
            int pos = getViewPos(child);
            if (ArkValue.debuggable()) {
                KLog.debug(StickyListViewAssistant.class.getSimpleName(), "TestSticky_findAnchorViewOnScrollUp: pos=%d, firstVisibleItem=%d", pos, firstVisibleItem);
            }
            if (pos != -1) {
                int top = child.getTop();
                if (ArkValue.debuggable()) {
                    KLog.debug(StickyListViewAssistant.class.getSimpleName(), "findAnchorViewOnScrollUp: top=%d", top);
                }
                if (stickyCallback.isStickyAnchorItem(pos)) {
                    // Accepts an anchor whose top is between -1 and headerHeight, which is one
                    // lying under the sticky view's area.
                    if (top <= headerHeight && top >= -1) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(StickyListViewAssistant.class.getSimpleName(), "find view");
                        }
                        return child;
                    }
                }
            }
        }

        return null;
    }

    /**
     * 给View默认赋值所在的Position
     */
    public void setViewPosition(final View child, final int pos) {
        child.setTag(positionTagKey, pos);
    }

    /**
     * Takes the arguments of AbsListView.OnScrollListener.onScroll but uses only firstVisibleItem;
     * visibility is updated even when the tracker reports no direction.
     */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        if (!enabled) {
            return;
        }

        updateStickyVisibility(firstVisibleItem);
        scrollDetector.updateScrollState();
        if (scrollDetector.isScrollingUp()) {
            onScrollUp(firstVisibleItem);
        }
        else if (scrollDetector.isScrollingDown()) {
            onScrollDown(firstVisibleItem);
        }
    }

    public final void onScrollDown(int firstVisibleItem)
    {
        View targetView = findAnchorViewOnScrollDown();
        if (ArkValue.debuggable()) {
            KLog.debug(StickyListViewAssistant.class.getSimpleName(), "onScrollDown: oldTransY=%f", stickyView.getTranslationY());
        }
        if (targetView == null) {
            if (stickyView.getTranslationY() != 0.f) {
                stickyView.setTranslationY(0.f);
            }
            return;
        }

        // Offset of the anchor from the header's bottom edge; negative means overlap. With
        // headerHeight 100 and anchor top 40 it gives -60, moving the sticky view up 60 px so its
        // bottom meets the anchor.
        int newTransY = targetView.getTop() - headerHeight;

        if (ArkValue.debuggable()) {
            KLog.debug(StickyListViewAssistant.class.getSimpleName(), "onScrollDown: newTransY=%d", newTransY);
        }

        //如果 newTransY >= 0
        // 当前有锚点在当前第一个可见view的下面，往上移动的过程中会经过这个锚点
        // 此时需要重置吸顶View的位置
        if (newTransY >= 0) {
            stickyView.setTranslationY(0.f);
        }
        else {
            stickyView.setTranslationY(newTransY);
        }

        //position居中的View的前一个没被遍历到，需要再找
        for (int pos = firstVisibleItem - 1; pos >= 0; --pos) {
            if (stickyCallback.isStickyAnchorItem(pos)) {
                bindStickyPosition(pos);
                break;
            }
        }
    }

    public final void onScrollUp(int firstVisibleItem) {
        // The current section is bound inside findAnchorViewOnScrollUp before its child scan.
        View targetView = findAnchorViewOnScrollUp(firstVisibleItem);
        if (targetView == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(StickyListViewAssistant.class.getSimpleName(), "onScrollUp: find anchor view is null");
            }
            if (stickyView.getTranslationY() != 0.f) {
                // The reset is posted rather than applied at once, and only when the view is
                // currently displaced.
                stickyView.post(new Runnable() {
                    @Override
                    public void run() {
                        stickyView.setTranslationY(0.f);
                    }
                });
            }
            return;
        }

        // With accepted tops of -1 to headerHeight, this lies between -headerHeight-1 and 0; for
        // example, top 30 with headerHeight 100 gives -70.
        int newTransY = targetView.getTop() - headerHeight;

        if (ArkValue.debuggable()) {
            KLog.debug(StickyListViewAssistant.class.getSimpleName(), "onScrollUp: (oldTransY, newTransY)=(%f, %d)", stickyView.getTranslationY(), newTransY);
        }
        if (newTransY < -headerHeight - 1) {
            stickyView.post(new Runnable() {
                @Override
                public void run() {
                    stickyView.setTranslationY(0.f);
                }
            });
        } else {
            stickyView.setTranslationY(newTransY);
        }
    }

    /**
     * 设置是否启用
     */
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 设置顶部View在多少个View以内时，隐藏吸顶View
     */
    public void setHideThreshold(int hideThreshold) {
        this.hideThreshold = hideThreshold;
    }
}
