/*
 * Adapts the generic pull-to-refresh base to a RecyclerView. Pulling from the start or end is
 * allowed only when the adapter's first or last item is laid out within bounds. One inner scroll
 * listener, added from the constructors and kept registered through attach and detach, detects
 * when scrolling stops at the end of the list and forwards every scroll event to an optional
 * outside listener. Both callbacks live in public fields that the setters overwrite; a null field
 * means no callback.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 继承PullToRefreshBase，基于RecyclerView的下拉刷新基类。
 */
public abstract class PullToRefreshRecyclerViewBase<T extends RecyclerView> extends PullToRefreshBase<T> {

    public OnEndReachedListener<T> mOnEndReachedListener;
    public RecyclerView.OnScrollListener mOnScrollListener;

    public PullToRefreshRecyclerViewBase(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshRecyclerViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 滑动事件监听
     */
    public final RecyclerView.OnScrollListener mInnerOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView parent, int state) {
            super.onScrollStateChanged(parent, state);
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            int itemCount = parent.getAdapter().getItemCount();
            // Despite the variable name this holds the first visible position, so first position
            // plus child count reaching the item count means the last item is laid out; e.g. 20
            // items, first visible 14, 6 children gives 20 >= 20. The end callback fires only when
            // the scroll comes to rest and the adapter is non-empty.
            int lastChildIndex = findFirstVisibleItemPosition(layoutManager);
            int visibleItemCount = parent.getChildCount();
            if (null != mOnEndReachedListener) {
                if (state == RecyclerView.SCROLL_STATE_IDLE
                        && itemCount > 0 && lastChildIndex + visibleItemCount >= itemCount) {
                    mOnEndReachedListener.onEndReached(PullToRefreshRecyclerViewBase.this);
                }
            }
            // The outside listener is called after the end check, so it sees the state change
            // after any end callback has run.
            if (null != mOnScrollListener) {
                mOnScrollListener.onScrollStateChanged(parent, state);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (null != mOnScrollListener) {
                mOnScrollListener.onScrolled(recyclerView, dx, dy);
            }
        }
    };

    /**
     * 找到第一个可见的项目位置
     *
     * @param layoutManager 布局管理者
     * @return 返回位置
     */
    private int findFirstVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        int lastChildIndex;
        // LinearLayoutManager and its subclasses report a real first position; any other layout
        // manager falls back to 0, leaving end detection to depend on the child count alone
        // reaching the item count.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager pm = (LinearLayoutManager) layoutManager;
            lastChildIndex = pm.findFirstVisibleItemPosition();
        } else {
            lastChildIndex = 0;
        }
        return lastChildIndex;
    }

    /**
     * 设置滚动监听
     *
     * @param listener 监听事件
     */
    public void setOnScrollListener(final RecyclerView.OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    /**
     * 设置结束监听
     *
     * @param listener 监听事件
     */
    public void setOnEndReachedListener(final OnEndReachedListener<T> listener) {
        mOnEndReachedListener = listener;
    }

    /**
     * 获取第一个可见视野位置
     *
     * @return 第一个可见视野位置
     */
    private int getFirstVisiblePosition() {
        View view = mRefreshableView.getChildAt(0);
        // NO_POSITION when no child is laid out, which never equals 0, so isFirstItemVisible then
        // reports false for a non-empty adapter.
        return null != view ? mRefreshableView.getChildAdapterPosition(view) : RecyclerView.NO_POSITION;
    }

    /**
     * 获取最后一个可见视野的Item
     *
     * @return 最后一个可见视野的Item
     */
    private int getLastVisiblePosition() {
        View view = mRefreshableView.getChildAt(mRefreshableView.getChildCount() - 1);
        // With no children this returns the item count, which never equals itemCount - 1, so
        // isLastItemVisible reports false.
        return null != view ? mRefreshableView.getChildAdapterPosition(view) : mRefreshableView.getAdapter().getItemCount();
    }

    private void init(Context context) {
        // Registers the inner listener as soon as the base constructor has created the refreshable
        // view.
        if (null != getRefreshableView() && null != mInnerOnScrollListener) {
            getRefreshableView().addOnScrollListener(mInnerOnScrollListener);
        }
    }

    /**
     * 判断第一个Item是否可见
     *
     * @return {@code true}该项目可见，否则为{@code false}。
     */
    private boolean isFirstItemVisible() {
        final RecyclerView.Adapter adapter = mRefreshableView.getAdapter();
        // A missing or empty adapter counts as being at the start, so pull-from-start stays
        // possible on an empty list while pull-from-end does not.
        if (null == adapter || adapter.getItemCount() == 0) {
            return true;
        } else if (getFirstVisiblePosition() == 0) {
            final View firstVisibleChild = mRefreshableView.getChildAt(0);
            // Position 0 alone is not enough, because the first item may be partly scrolled off.
            // Its top must also not be above the RecyclerView's top.
            return firstVisibleChild.getTop() >= mRefreshableView.getTop();
        }
        return false;
    }

    /**
     * 判断最后一个Item是否可见
     *
     * @return {@code true}该项目可见，否则为{@code false}。
     */
    private boolean isLastItemVisible() {
        final RecyclerView.Adapter adapter = mRefreshableView.getAdapter();
        if (null == adapter || adapter.getItemCount() == 0) {
            return false;
        } else if (getLastVisiblePosition() == adapter.getItemCount() - 1) {
            final View lastVisibleChild = mRefreshableView.getChildAt(mRefreshableView.getChildCount() - 1);
            // The last child counts as visible when its bottom has not gone below the view's
            // bottom edge.
            return lastVisibleChild.getBottom() <= mRefreshableView.getHeight();
        }
        return false;
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        // Only vertical pulls are supported, matching the top and bottom checks used for
        // readiness.
        return Orientation.VERTICAL;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (null != getRefreshableView() && null != mInnerOnScrollListener) {
            // Removing before adding keeps the listener from being registered twice, since init
            // has already added it when the view is first attached.
            getRefreshableView().removeOnScrollListener(mInnerOnScrollListener);
            getRefreshableView().addOnScrollListener(mInnerOnScrollListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters the inner listener on detach; it is registered again when the view is
        // re-attached.
        if (null != getRefreshableView() && null != mInnerOnScrollListener) {
            getRefreshableView().removeOnScrollListener(mInnerOnScrollListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean isReadyForPullEnd() {
        // Pull-from-end becomes ready only when the adapter's last item is laid out with its
        // bottom inside the view's height.
        return isLastItemVisible();
    }

    @Override
    public boolean isReadyForPullStart() {
        // Pull-from-start becomes ready when the list is empty or item 0 sits at the top edge.
        return isFirstItemVisible();
    }

    /**
     * 结束监听接口
     * Interface definition for a callback to be invoked when the list or grid
     * has been scrolled to the end.
     */
    public interface OnEndReachedListener<T extends RecyclerView> {

        /**
         * Called when the list or grid has been scrolled to the end. The call
         * will be made on the UI thread.
         *
         * @param refreshView The PullToRefreshBase that the listener is
         *                    associated with.
         */
        public void onEndReached(final PullToRefreshRecyclerViewBase<T> refreshView);
    }

}
