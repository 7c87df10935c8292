/*
 * Wraps a list's content view in a SmartRefreshLayout so that pull-down refresh and pull-up
 * load-more gestures reach a RefreshListener. When the view is created, initView picks the content
 * view from the config: a supplied view first, otherwise a lookup by id. It then inflates the
 * layout, sets its header and footer from ListFrameConfig, and puts the layout into the content
 * view's old slot in its parent. Gestures become onRefresh calls with REPLACE_ALL or ADD_TO_TAIL,
 * and the owner later calls finishRefresh with the same mode to stop the matching animation. The
 * layout-control methods do nothing while mSmartRefreshLayout is null, which is the case before
 * onViewCreated or when no content view was found.
 */
package com.duowan.kiwi.listframe.feature;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.annotation.Feature;
import com.duowan.kiwi.listframe.refresh.HuyaRefreshFooter;
import com.duowan.kiwi.listframe.refresh.HuyaRefreshHeader;
import com.duowan.kiwi.listframe.refresh.SmartRefreshParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import app.core.CacheContract;
import app.core.CustomFeature;
import app.core.DensityUtil3;
import app.core.ListFrameConfig;
import app.core.RefreshLayoutControl;
import app.core.SimpleMultiPurposeListener;

@Feature
public class RefreshFeature  extends CustomFeature implements IRefreshFeature{
    public static final String TAG = "RefreshFeature";

    /**
     * The view that gets wrapped; it stays null until initView finds it, and stays null if the
     * lookup fails.
     */
    public android.view.View mRefreshContentView;
    public ListFrameConfig mRefreshConfigBuilder;
    /**
     * Set only by initView; while it is null, every method that drives the layout returns early or
     * reports false.
     */
    public SmartRefreshLayout mSmartRefreshLayout;

    @Nullable
    public RefreshListener mRefreshListener;

    /**
     * Moves the view into the layout: it records the view's index in its parent, removes it, adds
     * it as a match-parent child, then inserts the layout at the same index so sibling order is
     * kept. The removal must come first, because Android rejects adding a view that already has a
     * parent. If the view is null or unattached, only the listener is set and the layout never
     * enters the hierarchy.
     */
    private void setupRefreshLayout(View view, SmartRefreshLayout smartRefreshLayout) {
        if (view != null && view.getParent() != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            smartRefreshLayout.addView(view, new ViewGroup.LayoutParams(-1, -1));
            //相当于给整个列表外层添加了下拉刷新的功能
            parent.addView(smartRefreshLayout, index, new ViewGroup.LayoutParams(-1, -1));
        }
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayoutControl refreshLayout) {
                // Load-more maps to ADD_TO_TAIL, so the listener appends results instead of
                // replacing the list.
                RefreshFeature.this.onRefresh(RefreshListener.RefreshMode.ADD_TO_TAIL);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayoutControl refreshLayout) {
                RefreshFeature.this.onRefresh(RefreshListener.RefreshMode.REPLACE_ALL);
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayoutControl refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                // Forwards to the overridable hook so subclasses see every state transition.
                RefreshFeature.this.onStateChanged(refreshLayout, oldState, newState);

                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onStateChanged, oldState=%s, newState=%s", oldState, newState);
                }
            }

            @Override
            public void onHeaderMoving(CacheContract header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
            }

            @Override
            public void onHeaderFinish(CacheContract header, boolean success) {
                super.onHeaderFinish(header, success);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onHeaderFinish");
                }
            }
        });
    }

    /**
     * The header is set only when pull is enabled: the config's data source if non-null, otherwise
     * a default HuyaRefreshHeader at 80dp. The header height is overridden only when getIndex() is
     * positive, so 0 keeps the header's own height. The footer is set only when load-more is
     * enabled, and the config's presenter takes precedence over the default footer.
     */
    private void buildRefreshHeaderFooter(SmartRefreshLayout pull2RefreshView, Context context) {
        if (mRefreshConfigBuilder.isPullEnabled()) {
            if (mRefreshConfigBuilder.getDataSource() != null) {
                pull2RefreshView.setRefreshHeader(mRefreshConfigBuilder.getDataSource());
            } else {
                pull2RefreshView.setRefreshHeader(new HuyaRefreshHeader(context), -1, DensityUtil3.dp2px(80.0F));
            }
            if (mRefreshConfigBuilder.getIndex() > 0) {
                pull2RefreshView.setHeaderHeight(mRefreshConfigBuilder.getIndex());
            }
        }

        if (mRefreshConfigBuilder.isLoadMoreEnabled()) {
            pull2RefreshView.setRefreshFooter(mRefreshConfigBuilder.getPresenter() != null ? mRefreshConfigBuilder.getPresenter() : new HuyaRefreshFooter(context));
            // With auto-load, load-more can fire even when the list is too short to fill the
            // screen.
            if (mRefreshConfigBuilder.isAutoLoad()) {
                pull2RefreshView.setEnableLoadMoreWhenContentNotFull(true);
            } else {
                pull2RefreshView.setEnableLoadMoreWhenContentNotFull(false);
            }
        }
    }

    @NonNull
    private SmartRefreshLayout buildSmartRefreshLayout(Context context) {
        // Inflated with no parent; the layout gets its real LayoutParams when setupRefreshLayout
        // inserts it. The enable flags and the header and footer are applied before wrapping.
        SmartRefreshLayout pull2RefreshView = (SmartRefreshLayout) LayoutInflater.from(context).inflate(2131493103, null);

        if (mRefreshConfigBuilder.isPullEnabled()) {
            pull2RefreshView.setEnableRefresh(true);
        } else {
            pull2RefreshView.setEnableRefresh(false);
        }

        if (mRefreshConfigBuilder.isLoadMoreEnabled()) {
            pull2RefreshView.setEnableLoadMore(true);
        } else {
            pull2RefreshView.setEnableLoadMore(false);
        }
        buildRefreshHeaderFooter(pull2RefreshView, context);

        setupRefreshLayout(mRefreshContentView, pull2RefreshView);
        return pull2RefreshView;
    }

    public RefreshFeature(ListFrameConfig refreshConfigBuilder){
        mRefreshConfigBuilder = refreshConfigBuilder;
    }

    /**
     * A header view supplied in the config takes precedence over the lookup by getEmptyViewId, and
     * that lookup may return null.
     */
    private View getRefreshViewByConfig(View view) {
        View refreshView = mRefreshConfigBuilder.getHeaderView() != null ? mRefreshConfigBuilder
                .getHeaderView() : null;
        if (refreshView == null) {
            refreshView = view.findViewById(mRefreshConfigBuilder.getEmptyViewId());
        }

        return refreshView;
    }

    /**
     * With this constructor the config stays null, so initView builds nothing and the layout stays
     * null.
     */
    public RefreshFeature() {

    }

    public void initView(View view) {
        // Requires a ViewGroup root, a config, and either an id other than -1 or a supplied view;
        // otherwise nothing is wrapped.
        if (view instanceof ViewGroup && mRefreshConfigBuilder != null && (mRefreshConfigBuilder.getEmptyViewId() != -1 || mRefreshConfigBuilder.getHeaderView() != null)) {
            mRefreshContentView = getRefreshViewByConfig(view);
            if (mRefreshContentView == null) {
                KLog.info(TAG, "refreshView can not is null");
                return;
            }

            mSmartRefreshLayout = buildSmartRefreshLayout(view.getContext());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState, String reason) {
        super.onViewCreated(view, savedInstanceState, reason);
        initView(view);
    }

    public void onStateChanged(@NonNull RefreshLayoutControl refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    /**
     * Every gesture-driven refresh is tagged REFRESH_BY_USER; the argument is the refresh mode.
     * Without a listener the gesture is dropped and the layout keeps animating until finishRefresh
     * is called.
     */
    public void onRefresh(RefreshListener.RefreshMode refreshByUser) {
        if (mRefreshListener != null) {
            mRefreshListener.startRefresh(refreshByUser, RefreshListener.RefreshOrigin.REFRESH_BY_USER);
        }
    }

    /**
     * Returns false when no listener is set.
     */
    public boolean onTwoLevel(@NonNull RefreshLayoutControl refreshLayout) {
        if (mRefreshListener != null) {
            return mRefreshListener.onTwoLevel(refreshLayout);
        }

        return false;
    }


    /**
     * Maps the mode to the matching stop call: ADD_TO_TAIL stops the footer, while REPLACE_ALL and
     * ADD_TO_HEADER both stop the header. Any other mode does nothing.
     */
    public void finishRefresh(final RefreshListener.RefreshMode mode) {

        SmartRefreshLayout smartRefreshLayout = mSmartRefreshLayout;
        if (smartRefreshLayout == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "finishRefresh smartRefreshLayout is null");
            }

            return;
        }
        if (mode == RefreshListener.RefreshMode.ADD_TO_TAIL) {
            smartRefreshLayout.finishLoadMore();
        } else if (mode == RefreshListener.RefreshMode.REPLACE_ALL) {
            smartRefreshLayout.finishRefresh();
        } else if (mode == RefreshListener.RefreshMode.ADD_TO_HEADER) {
            smartRefreshLayout.finishRefresh();
        }

    }

    /**
     * set refresh header
     */
    public void updateRefreshHeader(CacheContract headView) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setRefreshHeader(headView);
        }
    }

    /**
     * set refresh header
     */
    public void updateRefreshHeader(CacheContract headView, final int width, final int height) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setRefreshHeader(headView, width, height);
        }
    }

    /**
     * 执行下拉刷新操作
     */
    public void autoRefresh() {
        // Skipped while already in the Refreshing state, so a repeated call does not restart the
        // pull animation.
        if (!isRefreshing()) {
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.autoRefresh();
            }
        }
    }

    public boolean isRefreshing() {
        // Only the Refreshing state counts; pulling or releasing states return false.
        return mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing;

    }

    /**
     * Toggles load-more at runtime, but is ignored when the config disabled load-more, so
     * setHasMore(true) cannot enable a footer that was never installed.
     */
    public void setHasMore(boolean hasMore) {
        if (mSmartRefreshLayout == null || !mRefreshConfigBuilder.isLoadMoreEnabled()) {
            return;
        }

        mSmartRefreshLayout.setEnableLoadMore(hasMore);
    }

    /**
     * 设置下拉刷新的事件监听
     */
    public void setRefreshListener(@Nullable RefreshListener refreshListener) {
        this.mRefreshListener = refreshListener;
    }

    public boolean isReset() {
        // Reports true only when the layout exists and is idle, in the None state.
        return mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.None;
    }

    public void setEnableRefresh(boolean refresh) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setEnableRefresh(refresh);
        }
    }

    /**
     * 更新刷新参数
     */
    public void updateRefreshParams(SmartRefreshParams params) {
        if (mSmartRefreshLayout != null) {
            // The params object applies itself to the layout.
            params.setViewInner(mSmartRefreshLayout);
        }
    }

    /**
     * 返回接口配置
     */
    public ListFrameConfig getmRefreshConfigBuilder() {
        return mRefreshConfigBuilder;
    }

    @Override
    public int getMessageLifeCycle() {
        return 1000;
    }

}
