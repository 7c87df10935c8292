/*
 * Adds paging to a RecyclerView found by id in the root view. A scroll listener calls onNextPage,
 * which shows a loading footer and asks the RefreshListener to append a page while mHasMore is
 * set. setHasMore toggles the flag and adds or removes the footer, re-posting to the main thread
 * when called from another thread. Footer changes take effect only when the adapter is a
 * HeaderFooterListLineAdapter, and only after initView has found the view.
 */
package com.duowan.kiwi.listframe.feature;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.listframe.R;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.adapter.HeaderFooterListLineAdapter;
import com.duowan.kiwi.listframe.annotation.Feature;
import com.duowan.kiwi.listframe.utils.EndlessRecyclerOnScrollListener;

import app.core.CustomFeature;

@Feature
public class LoadMoreFeature extends CustomFeature {
    public static final String TAG = "LoadMoreFeature";
    /**
     * Passed as the constructor argument of the EndlessRecyclerOnScrollListener created in
     * initView.
     */
    public static final int DEFAULT_LAST_INDEX = 3;
    /**
     * onNextPage calls this without a null check, so it must be set whenever mHasMore can be true.
     */
    @Nullable
    public RefreshListener mRefreshListener;
    public RecyclerView mScrollableView;
    @IdRes
    public int mScrollableViewId;
    /**
     * Gate for onNextPage; false until setHasMore(true), and cleared by justStopLoadMore.
     */
    public boolean mHasMore;
    public View mFooterView;

    public LoadMoreFeature(@IdRes int scrollableViewId, RefreshListener refreshListener) {
        mRefreshListener = refreshListener;
        mScrollableViewId = scrollableViewId;
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState, String fromTag) {
        super.onViewCreated(rootView, savedInstanceState, fromTag);
        initView(rootView);
    }

    public void initView(View rootView) {
        // -1 means there is no scrollable view; the feature then stays inert, and the footer
        // methods log and return.
        if (mScrollableViewId == -1) {
             if (ArkValue.debuggable()) {
                 KLog.debug(TAG, "onViewCreated scrollableViewId is error");
             }
             return;
        }
        View scrollableView = rootView.findViewById(mScrollableViewId);
        // Any other view type is ignored, which leaves mScrollableView null.
        if (scrollableView instanceof RecyclerView) {
            mScrollableView = (RecyclerView) scrollableView;
            mScrollableView.addOnScrollListener(new EndlessRecyclerOnScrollListener(DEFAULT_LAST_INDEX) {
                @Override
                public void onLoadNextPage(View currentView) {
                    onNextPage();
                }
            });
        }
    }

    public void onNextPage() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLoadNextPage hasMore is " + mHasMore);
        }
        // The footer is added first, then a user-originated ADD_TO_TAIL refresh is requested.
        if (mHasMore) {
            addFooterView();
            mRefreshListener.startRefresh(RefreshListener.RefreshMode.ADD_TO_TAIL, RefreshListener.RefreshOrigin.REFRESH_BY_USER);
        }
    }

    public void tryLoadNextPage() {
        // Callers off the main thread are posted to the main thread through ThreadUtils.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    tryLoadNextPageInner();
                }
            });
        } else {
            tryLoadNextPageInner();
        }
    }

    public void tryLoadNextPageInner() {}

    /**
     * 不刷新，只停止加载更多！
     */
    public void justStopLoadMore() {
        // Only clears the flag; the footer stays as it is and no request is made.
        mHasMore = false;
    }

    private void  setHasMoreInner(boolean hasMore) {
        KLog.info(TAG, "setHasMoreInner %b", hasMore);
        mHasMore = hasMore;
        // true shows the footer immediately; false removes it and clears the flag.
        if (hasMore) {
            addFooterView();
        } else {
            removeFooterView();
            justStopLoadMore();
        }
    }

    public void setHasMore(boolean hasMore) {
        // Footer changes touch views, so callers off the main thread are re-posted to the main
        // thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    setHasMoreInner(hasMore);
                }
            });
        } else {
            setHasMoreInner(hasMore);
        }
    }

    public void addFooterView() {
        if (mScrollableView == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "addFooterView scrollableView is null");
            }
            return;
        }
        // The footer is inflated once and reused across later add and remove cycles.
        if (mFooterView == null) {
            mFooterView = LayoutInflater.from(mScrollableView.getContext()).inflate(R.layout.simple_load_more_layout, mScrollableView, false);
        }
        if (mScrollableView.getAdapter() instanceof HeaderFooterListLineAdapter) {
            HeaderFooterListLineAdapter headerAdapter = (HeaderFooterListLineAdapter) mScrollableView.getAdapter();
            // Adds only when the adapter has no footer at all, so repeated calls do not stack
            // footers; a footer added by other code also blocks this one.
            if (headerAdapter.getFooterViewsCount() <= 0) {
                headerAdapter.addFooterView(mFooterView);
            }
        }
    }

    public void removeFooterView() {
        if (mScrollableView == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "removeFooterView scrollableView is null");
            }
            return;
        }
        if (mScrollableView.getAdapter() instanceof HeaderFooterListLineAdapter) {
            HeaderFooterListLineAdapter headerAdapter = (HeaderFooterListLineAdapter) mScrollableView.getAdapter();
            // Removes only when at least one footer exists, passing this feature's own footer
            // view.
            if (headerAdapter.getFooterViewsCount() > 0) {
                headerAdapter.removeFooterView(mFooterView);
            }
        }
    }

    public void finishRefresh(RefreshListener.RefreshMode refreshMode) {
    }

    @Override
    public int getMessageLifeCycle() {
        return 1000;
    }
}
