/*
 * Chooses how a RecyclerView smooth scroll aligns its target and starts that scroll on the given
 * layout manager. A one-shot marked position, set through setPosition, selects
 * StartAlignSmoothScroller when the next scroll targets it. Any other target gets
 * CenterAlignSmoothScroller, which puts the item's centre on the list's centre and decelerates
 * four times as long as the base scroller. Layout managers implement ICenterManager to let callers
 * set the marker.
 */
package com.duowan.live.beauty.common;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class CenterHelper {
    /**
     * -1 means no marked position; RecyclerView positions start at 0, so -1 matches no real
     * target.
     */
    public int position = -1;

    public CenterHelper() {
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void smoothScrollToPosition(@NotNull RecyclerView recyclerView, RecyclerView.State state, int position, LinearLayoutManager layoutManager) {
        RecyclerView.SmoothScroller centerAlignSmoothScroller;
        // The marker is cleared as it is used, so only the first scroll to it is start-aligned and
        // a second scroll to the same position centres it.
        if (this.position ==position) {
            this.position = -1;
            centerAlignSmoothScroller = new CenterHelper.StartAlignSmoothScroller(recyclerView.getContext());
        } else {
            centerAlignSmoothScroller = new CenterHelper.CenterAlignSmoothScroller(recyclerView.getContext());
        }
        centerAlignSmoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(centerAlignSmoothScroller);
    }

    public interface ICenterManager {
        void setCenterPosition(int position);
    }

    public static class CenterAlignSmoothScroller extends LinearSmoothScroller {

        public CenterAlignSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Example: a box of 0..1000 and a view of 100..300 give 500 - 200 = 300; both halves
            // use integer division.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }


        @Override
        public int calculateTimeForDeceleration(int dx) {
            return super.calculateTimeForDeceleration(dx) * 4;
        }
    }

    public static class StartAlignSmoothScroller extends LinearSmoothScroller {

        public StartAlignSmoothScroller(Context context) {
            super(context);
        }


        /**
         * 计算需要滚动的距离，即目标偏移到对齐点的距离
         *
         * @param viewStart      View的开始坐标，水平为左边，垂直为上边
         * @param viewEnd        View的结束坐标，水平为右边，垂直为下边
         * @param boxStart       对齐区域的开始坐标，水平为左边，垂直为上边
         * @param boxEnd         对齐区域的结束坐标，水平为右边，垂直为下边
         * @param snapPreference 对齐偏好，此处未使用
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Example: a box starting at 0 and a view starting at 250 give -250, bringing the
            // view's leading edge to the box's leading edge.
            return boxStart - viewStart;
        }

        /**
         * 计算滚动 dx 距离减速所需的时间
         *
         * @param dx 滚动距离
         * @return 时间（毫秒）
         */
        @Override
        public int calculateTimeForDeceleration(int dx) {
            //目标滚动距离的时间
            int results = super.calculateTimeForDeceleration(dx);
            return results;
        }
    }
}
