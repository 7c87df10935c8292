// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh 1.x, which no registry here serves): a small working
// pull-to-refresh layout with only the members the app calls. The content child is dragged down to show the header
// (release past its height to refresh) or up to show the footer (release past its height to load more); states go to
// the header, the footer and the listeners as in the library.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import app.core.BaseCacheApi;
import app.core.CacheContract;
import app.core.LoadMoreFooter;
import app.core.OnLoadMoreListener;
import app.core.RefreshEventsListener;
import app.core.RefreshKernel;
import app.core.RefreshLayoutControl;
import app.core.RefreshListener2;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayoutControl {

    protected int mFixedFooterViewId = View.NO_ID;

    private CacheContract mHeader;
    private LoadMoreFooter mFooter;
    private View mContent;
    private int mHeaderHeight;
    private int mFooterHeight;
    private float mHeaderMaxDragRate = 2.5f;
    private int mSpinner;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableHeaderTranslationContent = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mNoMoreData = false;
    private RefreshListener2 mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshEventsListener mMultiListener;
    private ValueAnimator mAnimator;
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;
    private final RefreshKernel mKernel = new Kernel();

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CacheContract && mHeader == null) {
                mHeader = (CacheContract) child;
            } else if (child instanceof LoadMoreFooter && mFooter == null) {
                mFooter = (LoadMoreFooter) child;
                if (!mManualLoadMore) {
                    mEnableLoadMore = true;
                }
            }
        }
    }

    private View content() {
        if (mContent == null || mContent.getParent() != this) {
            mContent = null;
            for (int i = 0; i < getChildCount() && mContent == null; i++) {
                View child = getChildAt(i);
                if ((mHeader == null || child != mHeader.getView()) && (mFooter == null || child != mFooter.getView())) {
                    mContent = child;
                }
            }
        }
        return mContent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = content();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        int innerWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        mHeaderHeight = measureEdge(mHeader, innerWidth, dp(100));
        mFooterHeight = measureEdge(mFooter, innerWidth, dp(60));
    }

    private int measureEdge(BaseCacheApi edge, int width, int defaultHeight) {
        if (edge == null) {
            return defaultHeight;
        }
        View view = edge.getView();
        int lpHeight = view.getLayoutParams() == null ? LayoutParams.WRAP_CONTENT : view.getLayoutParams().height;
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), lpHeight > 0
                ? MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = view.getMeasuredHeight() > 0 ? view.getMeasuredHeight() : defaultHeight;
        if (height != view.getMeasuredHeight()) {
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        return height;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        View content = content();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (mHeader != null) {
            View view = mHeader.getView();
            view.layout(left, top - mHeaderHeight, left + view.getMeasuredWidth(), top);
            mHeader.onInitialized(mKernel, mHeaderHeight, (int) (mHeaderHeight * mHeaderMaxDragRate));
        }
        if (mFooter != null) {
            View view = mFooter.getView();
            view.layout(left, bottom, left + view.getMeasuredWidth(), bottom + mFooterHeight);
            mFooter.onInitialized(mKernel, mFooterHeight, (int) (mFooterHeight * mHeaderMaxDragRate));
        }
    }

    private boolean canLoadMore() {
        View content = content();
        boolean notFull = content != null && !content.canScrollVertically(-1) && !content.canScrollVertically(1);
        return mEnableLoadMore && !mNoMoreData && (!notFull || mEnableLoadMoreWhenContentNotFull);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || mState != RefreshState.None) {
            return mDragging;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mEnableRefresh && !content.canScrollVertically(-1)
                        || dy < -mTouchSlop && canLoadMore() && !content.canScrollVertically(1)) {
                    mDragging = true;
                    mDownY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mEnableAutoLoadMore && canLoadMore() && !content.canScrollVertically(1) && content.canScrollVertically(-1)) {
                    autoLoadMore();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int spinner = (int) ((ev.getY() - mDownY) / 2);
                spinner = Math.max(Math.min(spinner, (int) (mHeaderHeight * mHeaderMaxDragRate)), -(int) (mFooterHeight * mHeaderMaxDragRate));
                if (spinner > 0 && !mEnableRefresh || spinner < 0 && !canLoadMore()) {
                    spinner = 0;
                }
                if (spinner > 0 && mState != RefreshState.PullDownToRefresh) {
                    setState(RefreshState.PullDownToRefresh);
                } else if (spinner < 0 && mState != RefreshState.PullUpToLoad) {
                    setState(RefreshState.PullUpToLoad);
                }
                moveSpinner(spinner, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mSpinner >= mHeaderHeight && mState == RefreshState.PullDownToRefresh) {
                    startRefresh();
                } else if (mSpinner <= -mFooterHeight && mState == RefreshState.PullUpToLoad) {
                    startLoadMore();
                } else {
                    if (mState == RefreshState.PullDownToRefresh) {
                        setState(RefreshState.PullDownCanceled);
                    }
                    animateSpinner(0, () -> setState(RefreshState.None));
                }
                return true;
            default:
                return true;
        }
    }

    private void setState(RefreshState state) {
        RefreshState oldState = mState;
        if (oldState == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, oldState, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, oldState, state);
        }
        if (mMultiListener != null) {
            mMultiListener.onStateChanged(this, oldState, state);
        }
    }

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        View content = content();
        if (content != null) {
            // with header translation off, a pull moves only the header and the content stays put
            content.setTranslationY(spinner > 0 && !mEnableHeaderTranslationContent ? 0 : spinner);
            View fixed = content.findViewById(mFixedFooterViewId);
            if (mFixedFooterViewId != View.NO_ID && fixed != null) {
                fixed.setTranslationY(-Math.min(0, spinner));
            }
        }
        if (mHeader != null && spinner >= 0) {
            mHeader.getView().setTranslationY(spinner);
            int max = (int) (mHeaderHeight * mHeaderMaxDragRate);
            mHeader.onMoving(dragging, spinner * 1f / mHeaderHeight, spinner, mHeaderHeight, max);
            if (mMultiListener != null) {
                mMultiListener.onHeaderMoving(mHeader, dragging, spinner * 1f / mHeaderHeight, spinner, mHeaderHeight, max);
            }
        }
        if (mFooter != null && spinner <= 0) {
            mFooter.getView().setTranslationY(spinner);
            int max = (int) (mFooterHeight * mHeaderMaxDragRate);
            mFooter.onMoving(dragging, -spinner * 1f / mFooterHeight, -spinner, mFooterHeight, max);
            if (mMultiListener != null) {
                mMultiListener.onFooterMoving(mFooter, dragging, -spinner * 1f / mFooterHeight, -spinner, mFooterHeight, max);
            }
        }
    }

    private ValueAnimator animateSpinner(int target, Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target).setDuration(300);
        mAnimator.addUpdateListener(animation -> moveSpinner((int) animation.getAnimatedValue(), false));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator.start();
        return mAnimator;
    }

    private void startRefresh() {
        setState(RefreshState.RefreshReleased);
        if (mHeader != null) {
            mHeader.onReleased(this, mHeaderHeight, (int) (mHeaderHeight * mHeaderMaxDragRate));
            if (mMultiListener != null) {
                mMultiListener.onHeaderReleased(mHeader, mHeaderHeight, (int) (mHeaderHeight * mHeaderMaxDragRate));
            }
        }
        animateSpinner(mHeaderHeight, () -> {
            setState(RefreshState.Refreshing);
            if (mHeader != null) {
                mHeader.onStartAnimator(this, mHeaderHeight, (int) (mHeaderHeight * mHeaderMaxDragRate));
                if (mMultiListener != null) {
                    mMultiListener.onHeaderStartAnimator(mHeader, mHeaderHeight, (int) (mHeaderHeight * mHeaderMaxDragRate));
                }
            }
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
            if (mMultiListener != null) {
                mMultiListener.onRefresh(this);
            }
        });
    }

    private void startLoadMore() {
        setState(RefreshState.LoadReleased);
        if (mFooter != null) {
            mFooter.onReleased(this, mFooterHeight, (int) (mFooterHeight * mHeaderMaxDragRate));
            if (mMultiListener != null) {
                mMultiListener.onFooterReleased(mFooter, mFooterHeight, (int) (mFooterHeight * mHeaderMaxDragRate));
            }
        }
        animateSpinner(-mFooterHeight, () -> {
            setState(RefreshState.Loading);
            if (mFooter != null) {
                mFooter.onStartAnimator(this, mFooterHeight, (int) (mFooterHeight * mHeaderMaxDragRate));
                if (mMultiListener != null) {
                    mMultiListener.onFooterStartAnimator(mFooter, mFooterHeight, (int) (mFooterHeight * mHeaderMaxDragRate));
                }
            }
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
            if (mMultiListener != null) {
                mMultiListener.onLoadMore(this);
            }
        });
    }

    public SmartRefreshLayout setRefreshHeader(@NonNull CacheContract header) {
        return setRefreshHeader(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public SmartRefreshLayout setRefreshHeader(@NonNull CacheContract header, int width, int height) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        addView(header.getView(), new LayoutParams(width, height));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(@NonNull LoadMoreFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        if (!mManualLoadMore) {
            mEnableLoadMore = true;
        }
        footer.setNoMoreData(mNoMoreData);
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * @param heightDp 头部高度，单位 dp
     */
    public SmartRefreshLayout setHeaderHeight(float heightDp) {
        if (mHeader != null) {
            mHeader.getView().setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp(heightDp)));
        }
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        mEnableHeaderTranslationContent = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(RefreshListener2 listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(RefreshEventsListener listener) {
        mMultiListener = listener;
        return this;
    }

    public RefreshState getState() {
        return mState;
    }

    /**
     * 自动刷新：头部展开到刷新高度后回调刷新监听
     */
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        startRefresh();
        return true;
    }

    /**
     * 自动加载：底部展开到加载高度后回调加载监听
     */
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mNoMoreData) {
            return false;
        }
        setState(RefreshState.PullUpToLoad);
        startLoadMore();
        return true;
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayoutControl setHeaderMaxDragRate(float heightFactor) {
        mHeaderMaxDragRate = heightFactor;
        return this;
    }

    @Override
    public RefreshLayoutControl setEnableNestedScroll(boolean enable) {
        setNestedScrollingEnabled(enable);
        return this;
    }

    @Override
    public RefreshLayoutControl setEnableAutoLoadMore(boolean enable) {
        mEnableAutoLoadMore = enable;
        return this;
    }

    @Override
    public RefreshLayoutControl finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayoutControl finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    @Override
    public RefreshLayoutControl finishRefresh(int delay) {
        return finishRefresh(delay, true);
    }

    public SmartRefreshLayout finishRefresh(int delay, boolean success) {
        postDelayed(() -> {
            if (mState != RefreshState.Refreshing) {
                return;
            }
            int after = mHeader == null ? 0 : mHeader.onFinish(this, success);
            if (mHeader != null && mMultiListener != null) {
                mMultiListener.onHeaderFinish(mHeader, success);
            }
            setState(RefreshState.RefreshFinish);
            mNoMoreData = false;
            if (mFooter != null) {
                mFooter.setNoMoreData(false);
            }
            postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), Math.max(0, after));
        }, Math.max(0, delay));
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public RefreshLayoutControl finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public RefreshLayoutControl finishLoadMore(int delay) {
        return finishLoadMore(delay, true, false);
    }

    @Override
    public RefreshLayoutControl finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    public SmartRefreshLayout finishLoadMore(int delay, boolean success, boolean noMoreData) {
        postDelayed(() -> {
            if (mState != RefreshState.Loading) {
                return;
            }
            int after = mFooter == null ? 0 : mFooter.onFinish(this, success);
            if (mFooter != null && mMultiListener != null) {
                mMultiListener.onFooterFinish(mFooter, success);
            }
            setState(RefreshState.LoadFinish);
            mNoMoreData = noMoreData;
            if (mFooter != null) {
                mFooter.setNoMoreData(noMoreData);
            }
            postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), Math.max(0, after));
        }, Math.max(0, delay));
        return this;
    }

    /**
     * 提供给头部、底部操作布局的内核
     */
    private class Kernel implements RefreshKernel {
        @Override
        public ValueAnimator animateOffset(int offset) {
            return animateSpinner(offset, null);
        }

        @NonNull
        @Override
        public RefreshLayoutControl getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel moveSpinner(int spinner, boolean dragging) {
            SmartRefreshLayout.this.moveSpinner(spinner, dragging);
            return this;
        }

        @Override
        public RefreshKernel requestDrawBackgroundFor(@NonNull BaseCacheApi internal, int backgroundColor) {
            internal.getView().setBackgroundColor(backgroundColor);
            return this;
        }

        @Override
        public RefreshKernel requestNeedTouchEventFor(@NonNull BaseCacheApi internal, boolean request) {
            // 头部和底部都在拖动区域之外，不需要额外分发触摸事件
            return this;
        }

        @Override
        public RefreshKernel requestRemeasureHeightFor(@NonNull BaseCacheApi internal) {
            requestLayout();
            return this;
        }

        @Override
        public RefreshKernel resetOffset() {
            animateSpinner(0, () -> setState(RefreshState.None));
            return this;
        }

        @Override
        public RefreshKernel setLoadMoreEnabled(boolean enabled) {
            setEnableLoadMore(enabled);
            return this;
        }

        @Override
        public RefreshKernel setSpinnerHeight(int height) {
            animateSpinner(height, null);
            return this;
        }

        @Override
        public RefreshKernel setState(@NonNull RefreshState state) {
            SmartRefreshLayout.this.setState(state);
            return this;
        }
    }
}
