/*
 * Shows the child nodes of an LZBanner as a swipeable carousel inside a ViewPager2, with optional
 * auto-play and an optional page indicator. In infinite-loop mode the pager starts near realCount
 * * SCALE_VALUE + 1, and the page callback snaps back into that middle range when a scroll settles
 * on the first or last adapter item. Each selection is mapped to a real index and passed to the
 * listener, the indicator and the child node's events. Auto-play runs on a main-looper Handler:
 * start() schedules the shared runnable, which advances one page and reposts itself aligned to
 * mStartTime; stop(), touch-down, loss of visibility and the pause broadcast clear it. Scale,
 * scroll position, item space, padding and indicator settings are only stored by their setters,
 * and take effect when initScrollPosition, setPadding or addIndicator run.
 */
package com.dallevex.lizard.component.banner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.common.internal.ImmutableMap;
import com.dallevex.lizard.ILayoutManually;
import com.dallevex.lizard.component.IComponentView;
import com.dallevex.lizard.component.banner.indicator.Indicator;
import com.dallevex.lizard.component.banner.indicator.IndicatorConfig;
import com.dallevex.lizard.component.banner.indicator.RectangleIndicator;
import com.dallevex.lizard.component.banner.transform.CardTransformer;
import com.dallevex.lizard.component.banner.transform.MZScaleInTransformer;
import com.dallevex.lizard.component.banner.transform.ScaleInTransformer;
import com.dallevex.lizard.component.darkmode.LZDynamicColor;
import com.dallevex.lizard.log.LLog;
import com.dallevex.lizard.nodemanager.LZNode;
import com.dallevex.mtp.utils.FP;
import com.dallevex.lizard.utils.LZSize;
import com.dallevex.lizard.utils.MeasureAndLayoutUtils;
import com.dallevex.lizard.utils.PixelUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.ListUtils;

public class Banner extends FrameLayout implements IComponentView<LZBanner>, ILayoutManually {
    public static final String TAG = "Banner";
    /**
     * Marker for mTempPosition before any scroll has selected a page; the idle-state wrap check
     * does nothing while it holds this value.
     */
    public final static int INVALID_VALUE = -1;
    /**
     * Local broadcast actions handled by mReceiver: pause sets isPause and stops auto-play, resume
     * clears isPause and restarts it.
     */
    public static final String RECEIVER_ACTION_BANNER_PAUSE_SCROLL = "com.dallevex.lizard.banner.pause";
    public static final String RECEIVER_ACTION_BANNER_RESUME_SCROLL = "com.dallevex.lizard.banner.resume";
    /**
     * Event names sent to child node components (scroll, drag) and to the banner component itself
     * (move to previous or next) when a page is selected.
     */
    public static final String ONSCROLL = "onScrollToIndex";
    public static final String ONDRAG = "onDragToIndex";
    public static final String ON_MOVE_TO_PRE = "onMoveToPre";
    public static final String ON_MOVE_TO_NEXT = "onMoveToNext";
    public static final int HORIZONTAL = OrientationHelper.HORIZONTAL;
    public static final int VERTICAL = OrientationHelper.VERTICAL;
    /**
     * Values for mScrollPosition and for indicator gravity; initScrollPosition reads START as no
     * start padding, CENTER as equal padding on both sides and END as no end padding.
     */
    public static final int START = 0;
    public static final int CENTER = 1;
    public static final int END = 2;
    /**
     * Multiplier for the infinite-loop start index: with 4 real items the pager starts at 4 * 1000
     * + 1 = 4001, leaving room to scroll in either direction.
     */
    public static final int SCALE_VALUE = 1000;

    public CompositePageTransformer mCompositePageTransformer;
    public ViewPager2 mViewPager2;
    public BannerOnPageChangeCallback mPageChangeCallback;
    public OnPageChangeListener mOnPageChangeListener;
    public Indicator mIndicator;
    public Handler mHandler;
    public IBannerAdapter mAdapter;
    public boolean mShowIndicator = false;
    public boolean mIsPlay = true;
    /**
     * Set by setPlay only when mIsPlay actually changes; startOrStop does nothing unless it is
     * set.
     */
    public boolean mPlayStateUpdated = false;
    public boolean mDragEnable = true;
    public boolean mIsInfiniteLoop = true;
    public boolean mIsAutoLoop = true;
    /**
     * Extra wait added before the first auto-play step in start(); it also shifts mStartTime by
     * the same amount.
     */
    public long mDelayInterval;
    public long mLoopTime = 2500;
    /**
     * Base time on the uptime clock that the auto-play schedule is aligned to; set by each start()
     * call.
     */
    public long mStartTime;
    public int mScrollTime = 200;
    /**
     * Adapter index the pager is put on; setAdapter replaces it with realCount * SCALE_VALUE + 1
     * in infinite-loop mode or 0 otherwise.
     */
    public int mStartPosition = 1;
    public int mOrientation = HORIZONTAL;
    /**
     * One of START, CENTER or END; decides how initScrollPosition splits the spare main-axis space
     * around the item.
     */
    public int mScrollPosition = 1;
    /**
     * Last adapter position reported as selected, compared with the new one to pick
     * ON_MOVE_TO_NEXT or ON_MOVE_TO_PRE; written by both pageSelected and the page callback.
     */
    public int previousPosition = -1;
    /**
     * Values in dp: setPadding turns them into ViewPager2 margins and initScrollPosition subtracts
     * them from the available size.
     */
    public int mPaddingLeft;
    public int mPaddingRight;
    public int mPaddingTop;
    public int mPaddingBottom;
    /**
     * Handles the two-item case in the auto-play runnable and is stopped together with the handler
     * in stop().
     */
    @NonNull
    public BannerAutoLoop mAutoLoopHelper;
    public LZBanner mComponent;

    public boolean mRefreshOnBindData = false; //Banner组件绑定数据时,是否重置到起始位置


    // UI 参数Begin ---------->
    // 指示器样式配置
    // 关系到选中的情况下占用的大小和正常显示的大小
    public float normalWidth = BannerConfig.INDICATOR_NORMAL_WIDTH;
    public float selectedWidth = BannerConfig.INDICATOR_SELECTED_WIDTH;
    public int normalColor = -2131824914;
    public int selectedColor = -1;
    public int indicatorGravity = 0;

    public float indicatorSpace = 0.0f;
    /**
     * Default indicator margins of 10 dp each; initIndicatorAttr applies them only if at least one
     * is non-zero.
     */
    public int indicatorMarginLeft = PixelUtil.dp2px(10.0);
    public int indicatorMarginTop = PixelUtil.dp2px(10.0);
    public int indicatorMarginRight = PixelUtil.dp2px(10.0);
    public int indicatorMarginBottom = PixelUtil.dp2px(10.0);

    public float normalHeight = BannerConfig.INDICATOR_NORMAL_HEIGHT;
    public float selectedHeight = BannerConfig.INDICATOR_SELECTED_HEIGHT;
    public float normalRadius = BannerConfig.INDICATOR_NORMAL_RADIUS;
    public float selectedRadius = BannerConfig.INDICATOR_SELECTED_RADIUS;

    public float mScale = 1.0f; // Item 缩放比例，不为 1 时添加缩放效果

    public int mItemSpace = 0; // 列表之间的间隔，这里我用它理解为一个RecyclerView中,Item和Item间的间隔,类似RecyclerView的ItemDecoration
    // UI 参数End <---------------------

    // 不可见或收到暂停广播时为 true，此时 start() 不生效
    public boolean isPause;

    // 上次计算滚动位置时使用的参数，相同时跳过重新计算
    public LZBannerScrollParams mScrollParams;

    /**
     * Used when the banner is built for an LZBanner component; the other constructors leave
     * mComponent null, so methods reading child nodes need updateComponent first.
     */
    public Banner(@NonNull Context context, LZBanner banner) {
        super(context);
        mComponent = banner;
        init(context);
    }

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Nullable
    private View getFirstSubItemView() {
        List<LZNode> subItems = getSubItems();
        if (!FP.empty(subItems)) {
            LZNode firstItemNode = ListUtils.get(subItems, 0,null);
            if (firstItemNode != null) {
                return firstItemNode.component().getView();
            }
        }
        return null;
    }

    private int getSubItemCount() {
        return FP.size(getSubItems());
    }

    /**
     * Reads mComponent.mNode directly, so it requires a component with a node.
     */
    private List<LZNode> getSubItems() {
        return mComponent.mNode.getChildren();
    }

    /**
     * Builds the ViewPager2 with the shared page callback and composite transformer, so later
     * addPageTransformer calls stack onto that same transformer. The handler is bound to the main
     * looper, so every auto-play step runs on the UI thread.
     */
    private void init(Context context) {
        mCompositePageTransformer = new CompositePageTransformer();
        mPageChangeCallback = new BannerOnPageChangeCallback();
        mViewPager2 = new ViewPager2(context);
        mViewPager2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager2.registerOnPageChangeCallback(mPageChangeCallback);
        mViewPager2.setPageTransformer(mCompositePageTransformer);
        ScrollSpeedManger.reflectLayoutManager(this);
        addView(mViewPager2);

        // Runs after the pager exists because setOrientation forwards to it; setInfiniteLoop then
        // sets the start position to 1, since infinite loop defaults to true.
        setOrientation(HORIZONTAL);
        setInfiniteLoop();
        //解决预加载的问题， RecyclerView 0 的下标时， 左右会同时出现两个不同的
        ((RecyclerView) mViewPager2.getChildAt(0)).setItemViewCacheSize(0);
        ((RecyclerView) mViewPager2.getChildAt(0)).getLayoutManager().setItemPrefetchEnabled(false);
        mHandler = new Handler(Looper.getMainLooper());
        mAutoLoopHelper = new BannerAutoLoop(this);
        // Paired with the unregister call in componentWillUnMount.
        registerReceiver();
    }

    /**
     * Pushes the stored indicator fields into the current indicator's config, called from
     * addIndicator after the view is added. Gravity is only pushed when it is not CENTER, and the
     * width, height and radius setters skip non-positive or negative values, so those cases keep
     * whatever the config already holds.
     */
    private void initIndicatorAttr() {
        if (indicatorMarginLeft != 0 || indicatorMarginTop != 0 || indicatorMarginRight != 0 || indicatorMarginBottom != 0) {
            setIndicatorMargins(new IndicatorConfig.Margins(indicatorMarginLeft, indicatorMarginTop, indicatorMarginRight, indicatorMarginBottom));
        }

        // 指示器间距
        if (indicatorSpace > 0) {
            setIndicatorSpace(indicatorSpace);
        }

        // 指示器位置
        if (indicatorGravity != CENTER) {
            setIndicatorGravity(indicatorGravity);
        }

        //指示器宽高
        setIndicatorWidth(normalWidth, selectedWidth);
        setIndicatorHeight(normalHeight, selectedHeight);

        //指示器颜色
        setIndicatorColor(normalColor, selectedColor);

        //指示器圆角
        setIndicatorRadius(normalRadius, selectedRadius);
    }


    /**
     * ViewPager2 内部的 RecyclerView 设置了内边距时返回 true
     */
    private boolean needFakeDrag() {
        RecyclerView recyclerView = (RecyclerView) getViewPager2().getChildAt(0);
        if (recyclerView != null && (recyclerView.getPaddingStart() != 0 || recyclerView.getPaddingEnd() != 0 || recyclerView.getPaddingTop() != 0 || recyclerView.getPaddingBottom() != 0)) {
            return true;
        }
        return false;
    }

    /**
     * Reports a position as selected without going through the ViewPager2 callback: maps the
     * adapter position to a real index, notifies the listener and indicator, then sends ONSCROLL
     * to the matching child node.
     */
    private void pageSelected(int position) {
        int pos = BannerUtils.getRealPosition(isInfiniteLoop(), position, getRealCount());
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageSelected(pos);
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(pos);
        }
        // If the real index is past the child count it returns here, before previousPosition is
        // updated.
        if (getSubItemCount() < pos + 1) {
            return;
        }
        LZNode node = ListUtils.get(getSubItems(),pos,null);
        if (node != null) {
            if (node.component() != null) {
                node.component().performActionWithEvent(ONSCROLL, ImmutableMap.of("index", pos));
            }
        }
        // Stored as the adapter position, not the real index, matching what
        // BannerOnPageChangeCallback compares against.
        previousPosition = position;

    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(RECEIVER_ACTION_BANNER_PAUSE_SCROLL);
        filter.addAction(RECEIVER_ACTION_BANNER_RESUME_SCROLL);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver,filter);
    }

    /**
     * Maps "left" to START and "center" to CENTER; any other string gives END.
     */
    private void setIndicatorAlign(String align) {
        if ("left".equals(align)) {
            indicatorGravity = Banner.START;
        } else if ("center".equals(align)) {
            indicatorGravity = Banner.CENTER;
        } else {
            //默认是右对齐
            indicatorGravity = Banner.END;
        }
    }

    /**
     * Only one horizontal margin is kept: with START alignment the offset becomes the left margin;
     * otherwise the left margin is zeroed and the offset is negated, so an offset of 12 px becomes
     * a right margin of -12 px.
     */
    private void setIndicatorMarginRight(int margin) {

        if (indicatorGravity == START) {
            indicatorMarginLeft = margin;
            indicatorMarginRight = 0;
        } else {
            indicatorMarginLeft = 0;
            // 右对齐的时候，如果margin是正值，普通逻辑会认为进行负偏移
            indicatorMarginRight = -margin;
        }
    }

    /**
     * Called from init while mIsInfiniteLoop still has its default; setAdapter later overwrites
     * the start position set here.
     */
    private void setInfiniteLoop() {
        if (!isInfiniteLoop()) {
            //非无限循环的时候 关闭自动轮播
            isAutoLoop(false);
        }

        setStartPosition(isInfiniteLoop() ? 1 : 0);

    }

    private void setRecyclerViewPadding(int padding) {
        setRecyclerViewPadding(padding, padding);
    }

    // 判断是否需要把当前的触摸事件交给父容器
    private boolean shouldInterceptedByParent(float currentX, float currentY) {
        // Takes the absolute movement since the previous touch event. Horizontal example: dx = 3
        // and dy = 7 give 7 > 6, so the gesture counts as cross-axis and is released to the
        // parent.
        if (mOrientation == HORIZONTAL) {
            // 水平方向时，垂直方向滑动的距离大于水平方向距离的两倍，交给父容器处理
            return currentY > currentX * 2;
        } else {
            return currentX > currentY * 2;
        }
    }


    /**
     * Needs mShowIndicator and an adapter. With no indicator a RectangleIndicator is created, and
     * one already attached to the banner is removed first so it is not added twice; the stored
     * attributes and then the current page are applied after it is added.
     */
    public void addIndicator() {
        if (mShowIndicator && getAdapter() != null) {
            if (mIndicator != null && mIndicator.getIndicatorConfig().isAttachToBanner()) {
                removeIndicator();
            } else if (mIndicator == null) {
                // 默认使用矩形的指示器
                mIndicator = new RectangleIndicator(getContext());
            }
            addView(mIndicator.getIndicatorView());
            initIndicatorAttr();
            setIndicatorPageChange();
        }
    }

    public void addPageTransformer(@Nullable ViewPager2.PageTransformer transformer) {
        mCompositePageTransformer.addTransformer(transformer);
    }

    /**
     * When mRefreshOnBindData is set, puts the pager back at realCount * SCALE_VALUE + 1 (3001 for
     * 3 items) and reports it through pageSelected; the jump is skipped if the adapter has no item
     * at that index.
     */
    public void componentDidBindData() {
        if (!mRefreshOnBindData){
            return;
        }
        if (this.mViewPager2 != null && getAdapter() != null) {
            final int indexPosition = getAdapter().getRealCount() * SCALE_VALUE + 1;
            if (getAdapter().getItemCount() > indexPosition) {
                setCurrentItem(indexPosition, false);
                pageSelected(indexPosition);
            }
        }
    }

    /**
     * Clears every pending auto-play message and nulls the handler; start(), the runnable and
     * touch handling all check for null, so no further steps are scheduled after unmount.
     */
    public void componentWillUnMount() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.removeCallbacks(runnable);
            mHandler = null;
        }

        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mDragEnable) {
            float currentX = ev.getX();
            float currentY = ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (shouldInterceptedByParent(Math.abs(startX - currentX), Math.abs(startY - currentY))) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    start();
                    break;

            }
            startX = currentX;
            startY = currentY;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Logs each time it is read while no adapter is set; getItemCount and getRealCount call it and
     * return 0 in that case.
     */
    public IBannerAdapter getAdapter() {
        if (mAdapter == null) {
            LLog.info(TAG, "adapter 为空");
        }

        return mAdapter;
    }

    public int getCurrentItem() {
        return getViewPager2().getCurrentItem();
    }

    public int getItemCount() {
        return getAdapter() == null ? 0 : getAdapter().getItemCount();
    }

    public int getOrientation() {
        return mOrientation;
    }

    public int getRealCount() {
        return getAdapter() != null ? getAdapter().getRealCount() : 0;
    }

    public int getScrollTime() {
        return mScrollTime;
    }

    public ViewPager2 getViewPager2() {
        return mViewPager2;
    }

    /**
     * Pads the pager's RecyclerView so a page sized like the first child sits at mScrollPosition
     * on the main axis, with the cross-axis spare space split evenly. Sizes from
     * MeasureAndLayoutUtils take precedence over the views' current size when available.
     */
    public void initScrollPosition() {
        View firstSubItemView = getFirstSubItemView();
        if (firstSubItemView == null) {
            return;
        }
        LZSize size = MeasureAndLayoutUtils.getSize(this);

        int viewWidth = getWidth() - PixelUtil.dp2px(mPaddingLeft + mPaddingRight);
        int viewHeight = getHeight() - PixelUtil.dp2px(mPaddingTop + mPaddingBottom);
        if (size != null) {
            viewWidth = (int)size.mWidth - PixelUtil.dp2px(mPaddingLeft + mPaddingRight);
            viewHeight = (int)size.mHeight - PixelUtil.dp2px(mPaddingTop + mPaddingBottom);
        }

        LZSize itemSize = MeasureAndLayoutUtils.getSize(firstSubItemView);
        int itemWidth = firstSubItemView.getWidth();
        int itemHeight = firstSubItemView.getHeight();

        if (itemSize != null) {
            itemWidth = (int)itemSize.mWidth;
            itemHeight = (int)itemSize.mHeight;
        }



        // Skips all work when sizes, item space and scale match the last run, which also keeps the
        // transformers below from being added again for the same values.
        if (mScrollParams != null && mScrollParams.isSame(viewWidth,viewHeight,itemWidth,itemHeight,mItemSpace,mScale)) {
            return;
        }
        mScrollParams = new LZBannerScrollParams(viewWidth,viewHeight,itemWidth,itemHeight,mItemSpace,mScale);

        // 计算边距
        int extraSpace =  getOrientation() == HORIZONTAL ?viewWidth - itemWidth : viewHeight - itemHeight;
        int startPadding = 0, endPadding = 0;
        switch (mScrollPosition) {
            case START:
                endPadding = extraSpace;
                break;
            case CENTER:
                startPadding = extraSpace / 2;
                endPadding = startPadding;
                break;
            case END:
                startPadding = extraSpace;
                break;
            default:
                break;
        }

        // Only a scale strictly between 0 and 1 adds a ScaleInTransformer; a scale above 1 passes
        // this check but adds nothing there.
        if (mScale != 1) {
            //setBannerGalleryEffect 的参数单位是dp，上面计算出的是px，所以转为dp。
            setBannerGalleryEffect((int)PixelUtil.px2dp(startPadding), (int)PixelUtil.px2dp(endPadding), 0, mScale);
        }

        // The cross axis is always centered: horizontally the top and bottom padding are each half
        // the spare height.
        if (getOrientation() == HORIZONTAL) {
            int top = (viewHeight - itemHeight) / 2;
            int bottom = top;
            setRecyclerViewPadding(startPadding, top, endPadding, bottom);
        }
        else {
            int left = (viewWidth - itemWidth) / 2;
            int right = left;
            setRecyclerViewPadding(left, startPadding, right, endPadding);
        }

        // mItemSpace is in dp; setOverLappingOffset converts it and adds a CardTransformer.
        if (mItemSpace != 0) {
            setOverLappingOffset(mItemSpace);
        }
        // 用一次偏移为 0 的 fake drag 让新的内边距和页面效果生效
        mViewPager2.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the new padding is laid out; any exception from the fake
                // drag calls is logged and swallowed.
                try {
                    mViewPager2.beginFakeDrag();
                    mViewPager2.fakeDragBy(0);
                    mViewPager2.endFakeDrag();
                } catch (Exception ex) {
                    LLog.error(TAG, "[initScrollPosition] %s", ex);
                }
            }
        });
    }

    /**
     * Sets mIsAutoLoop exactly as setAutoLoop does.
     */
    public void isAutoLoop(boolean isAutoLoop) {
        mIsAutoLoop = isAutoLoop;
    }

    public boolean isInfiniteLoop() {
        return mIsInfiniteLoop;
    }

    /**
     * For more than two real items, waits 1000 ms and then jumps one item forward and straight
     * back without animation, so the position ends unchanged; at the last adapter position the
     * forward step wraps to 0 through the modulo.
     */
    public void onConfigurationChanged() {
        if (getRealCount() <= 2) {
            return;
        }

        postDelayed(new Runnable() {
            @Override
            public void run() {
                final int itemCount = getItemCount();
                final int curItem =  getCurrentItem();

                if (itemCount == 0) {
                    return;
                }

                final int nextItem = (curItem + 1) % itemCount;
                setCurrentItem(nextItem, false);
                setCurrentItem(curItem, false);
            }
        },1000);

    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (isVisible) {
            isPause = false;
            start();
        } else {
            isPause = true;
            stop();
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            isPause = false;
            start();
        } else {
            isPause = true;
            stop();
        }
    }

    /**
     * Detaches the indicator view but keeps mIndicator, so a later addIndicator reuses it.
     */
    public void removeIndicator() {
        if (mIndicator != null) {
            removeView(mIndicator.getIndicatorView());
        }
    }

    public void removeTransformer(ViewPager2.PageTransformer transformer) {
        mCompositePageTransformer.removeTransformer(transformer);
    }

    /**
     * Builds an LZBannerAdapter over the component's child nodes; does nothing without a component
     * and node.
     */
    public void setAdapter() {
        if (mComponent != null && mComponent.mNode != null) {
            setAdapter(new LZBannerAdapter(getContext(), mComponent.mNode.getChildren()));
        }
    }

    public void setAutoLoop(boolean isAutoLoop) {
        mIsAutoLoop = isAutoLoop;
    }

    /**
     * 设置画廊 效果
     *
     * @param intervalDP dp
     * @param pageMarginDP dp
     */
    public void setBannerGalleryEffect(int intervalDP, int pageMarginDP, float scale) {
        setBannerGalleryEffect(intervalDP, intervalDP, pageMarginDP, scale);
    }

    public void setBannerGalleryMZ(int itemWidthPadding) {
        setBannerGalleryMZ(itemWidthPadding, 0.88f);
    }

    /**
     * Every programmatic page change goes through here: setAdapter, auto-play, the infinite-loop
     * wrap and adapter clicks.
     */
    public void setCurrentItem(int currentItem, boolean smoothScroll) {
        LLog.info(TAG, "setCurrentItem：%s, ScrollState: %s", currentItem, getViewPager2().getScrollState());
        if (getViewPager2().isFakeDragging()) {
            // 如果正在fake drag中，先结束它再切换页面
            getViewPager2().endFakeDrag();
        }

        // 处于空闲状态时按参数滚动，否则直接跳到目标的index
        if (getViewPager2().getScrollState() == ViewPager2.SCROLL_STATE_IDLE) {
            getViewPager2().setCurrentItem(currentItem, smoothScroll);
        } else {
            getViewPager2().setCurrentItem(currentItem, false);
        }
    }

    public void setDelayInterval(long delayTime) {
        mDelayInterval = delayTime;
    }

    /**
     * Turns off both the banner's own touch handling in dispatchTouchEvent and user swiping in
     * ViewPager2.
     */
    public void setDragEnable(boolean dragEnable) {
        mDragEnable = dragEnable;
        getViewPager2().setUserInputEnabled(dragEnable);
    }

    public Banner setIndicatorColor(@ColorInt int normalColor, @ColorInt int selectedColor) {
        if (mIndicator != null) {
            mIndicator.getIndicatorConfig().setNormalColor(normalColor);
            mIndicator.getIndicatorConfig().setSelectedColor(selectedColor);
        }
        return this;
    }

    /**
     * Only stores values in fields; they reach the indicator when addIndicator runs
     * initIndicatorAttr, so call this before showing the indicator. Numbers are expected as Double
     * in dp and colors as String names for LZDynamicColor; a value of another type fails the cast
     * with ClassCastException.
     */
    public void setIndicatorConfig(Map<String,Object> configMap) {
        String align = (String) MapUtils.get(configMap,"align",null);
        if (align != null) {
            setIndicatorAlign(align);
        }
        Double rightOffset = (Double) MapUtils.get(configMap,"rightOffset",null);
        if (rightOffset != null) {
            setIndicatorMarginRight(PixelUtil.dp2px(rightOffset));
        }
        Double bottomOffset = (Double) MapUtils.get(configMap,"bottomOffset",null);
        if (bottomOffset != null) {
            // Negated the same way as rightOffset, so a positive offset gives a negative bottom
            // margin.
            indicatorMarginBottom = -PixelUtil.dp2px(bottomOffset);
        }

        Double space = (Double) MapUtils.get(configMap,"space",null);
        if (space != null) {
            indicatorSpace = PixelUtil.dp2px(space);
        }

        Double normalWidth = (Double) MapUtils.get(configMap,"normalWidth",null);
        if (normalWidth != null) {
            this.normalWidth = PixelUtil.dp2px(normalWidth);
        }
        Double selectedWidth = (Double) MapUtils.get(configMap,"selectedWidth",null);
        if (selectedWidth != null) {
            this.selectedWidth = PixelUtil.dp2px(selectedWidth);
        }

        Double normalHeight = (Double) MapUtils.get(configMap,"normalHeight",null);
        if (normalHeight != null) {
            this.normalHeight = PixelUtil.dp2px(normalHeight);
        }
        Double selectedHeight = (Double) MapUtils.get(configMap,"selectedHeight",null);
        if (selectedHeight != null) {
            this.selectedHeight = PixelUtil.dp2px(selectedHeight);
        }
        Double normalRadius = (Double) MapUtils.get(configMap,"normalRadius",null);
        if (normalRadius != null) {
            this.normalRadius = PixelUtil.dp2px(normalRadius);
        }
        Double selectedRadius = (Double) MapUtils.get(configMap,"selectedRadius",null);
        if (selectedRadius != null) {
            this.selectedRadius = PixelUtil.dp2px(selectedRadius);
        }
        String normalColorName = (String) MapUtils.get(configMap,"normalColor",null);
        if (normalColorName != null) {
            this.normalColor = new LZDynamicColor(normalColorName).get();
        }
        String selectedColorName = (String) MapUtils.get(configMap,"selectedColor",null);
        if (selectedColorName != null) {
            this.selectedColor = new LZDynamicColor(selectedColorName).get();
        }

    }

    /**
     * Ignored unless the indicator is attached to the banner; the view is redrawn to show the new
     * gravity.
     */
    public Banner setIndicatorGravity(int gravity) {
        if (mIndicator != null && mIndicator.getIndicatorConfig().isAttachToBanner()) {
            mIndicator.getIndicatorConfig().setGravity(gravity);
            mIndicator.getIndicatorView().postInvalidate();
        }
        return this;
    }

    public Banner setIndicatorHeight(float normalHeight, float selectedHeight) {
        if (mIndicator != null) {
            if (normalHeight > 0) {
                mIndicator.getIndicatorConfig().setNormalHeight(normalHeight);
            }
            if (selectedHeight > 0) {
                mIndicator.getIndicatorConfig().setSelectedHeight(selectedHeight);
            }
        }
        return this;
    }

    public Banner setIndicatorMargins(IndicatorConfig.Margins margins) {
        if (mIndicator != null && mIndicator.getIndicatorConfig().isAttachToBanner()) {
            mIndicator.getIndicatorConfig().setMargins(margins);
            mIndicator.getIndicatorView().requestLayout();
        }
        return this;
    }


    /**
     * 供用户使用，默认会自己调用。当使用自定义indicator 时，用于更新选中位置
     */
    public Banner setIndicatorPageChange() {
        if (mIndicator != null) {
            int realPosition = BannerUtils.getRealPosition(isInfiniteLoop(), getCurrentItem(), getRealCount());
            mIndicator.onPageChanged(getRealCount(), realPosition);
        }
        return this;
    }

    public Banner setIndicatorRadius(float normalRadius, float selectedRadius) {
        if (mIndicator != null) {
            if (normalRadius >= 0) {
                mIndicator.getIndicatorConfig().setNormalRadius(normalRadius);
            }
            if (selectedRadius >= 0) {
                mIndicator.getIndicatorConfig().setSelectedRadius(selectedRadius);
            }
        }
        return this;
    }

    public Banner setIndicatorSpace(float space) {
        if (mIndicator != null && space > 0) {
            mIndicator.getIndicatorConfig().setIndicatorSpace(space);
        }
        return this;
    }

    public Banner setIndicatorWidth(float normalWidth, float selectedWidth) {
        if (mIndicator != null) {
            if (normalWidth > 0) {
                mIndicator.getIndicatorConfig().setNormalWidth(normalWidth);
            }
            if (selectedWidth > 0) {
                mIndicator.getIndicatorConfig().setSelectedWidth(selectedWidth);
            }
        }
        return this;
    }

    public void setIsInfiniteLoop(boolean isInfiniteLoop) {
        mIsInfiniteLoop = isInfiniteLoop;
    }

    /**
     * 传入 double，强转为int
     */
    public void setItemSpace(double mItemSpace) {
        this.mItemSpace = (int)mItemSpace;
    }

    public void setLoopTime(long loopTime) {
        mLoopTime = loopTime;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /**
     * Keeps mOrientation and the pager in step; shouldInterceptedByParent and initScrollPosition
     * read mOrientation, while the transformers and setRecyclerViewPadding read the pager's
     * orientation.
     */
    public void setOrientation(@Orientation int orientation) {
        mOrientation = orientation;
        getViewPager2().setOrientation(orientation);
    }

    /**
     * The offset is taken in dp; each call adds another CardTransformer to the composite.
     */
    public void setOverLappingOffset(int offset) {
        addPageTransformer(new CardTransformer((RecyclerView) getViewPager2().getChildAt(0), PixelUtil.dp2px(offset), mViewPager2.getOrientation()));
    }

    /**
     * Applies the stored dp values as margins of the ViewPager2 inside this layout; when all four
     * are zero the existing layout params are left unchanged.
     */
    public void setPadding() {
        if (mPaddingLeft == 0 && mPaddingTop == 0 && mPaddingRight == 0 && mPaddingBottom == 0) {
            return;
        }

        LayoutParams layoutParams = (LayoutParams) mViewPager2.getLayoutParams();
        layoutParams.setMargins(PixelUtil.dp2px(mPaddingLeft), PixelUtil.dp2px(mPaddingTop), PixelUtil.dp2px(mPaddingRight), PixelUtil.dp2px(mPaddingBottom));
        mViewPager2.setLayoutParams(layoutParams);
    }

    public void setPaddingBottom(int paddingBottom) {
        mPaddingBottom = paddingBottom;
    }

    public void setPaddingLeft(int paddingLeft) {
        mPaddingLeft = paddingLeft;
    }

    public void setPaddingRight(int paddingRight) {
        mPaddingRight = paddingRight;
    }

    public void setPaddingTop(int paddingTop) {
        mPaddingTop = paddingTop;
    }

    public void setPageTransformer(@Nullable ViewPager2.PageTransformer transformer) {
        getViewPager2().setPageTransformer(transformer);
    }

    public void setPlay(boolean isPlay) {
        if (mIsPlay != isPlay) {
            mPlayStateUpdated = true;
            mIsPlay = isPlay;
        }
    }

    public void setRefreshOnBindData(boolean mRefreshOnBindData) {
        this.mRefreshOnBindData = mRefreshOnBindData;
    }

    public void setScale(double scale) {
        mScale = (float)scale;
    }

    public void setScrollPosition(int scrollPosition) {
        mScrollPosition = scrollPosition;
    }

    public void setScrollTime(int scrollTime) {
        mScrollTime = scrollTime;
    }

    public void setShowIndicator(boolean showIndicator) {
        mShowIndicator = showIndicator;
        if (!showIndicator) {
            removeIndicator();
        } else {
            addIndicator();
        }

    }

    public void setStartPosition(int startPosition) {
        this.mStartPosition = startPosition;
    }

    /**
     * Schedules auto-play unless playing is off or isPause is set. The first posted task fires
     * after mDelayInterval, calls stop() to drop other pending tasks, including those from
     * repeated start() calls, and posts the runnable at mStartTime + mLoopTime. Example: delay 0,
     * loop 2500, start at uptime 10000 gives the first page change at 12500.
     */
    public void start() {
        if (!mIsPlay || isPause) {
            return;
        }
        mStartTime = SystemClock.uptimeMillis() + mDelayInterval;
        long currentTimeMillis = SystemClock.uptimeMillis();
        if (mHandler != null) {
            mHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    if (mIsAutoLoop && mHandler != null) {
                        stop();
                        mHandler.postAtTime(runnable, mStartTime + mLoopTime);
                    }
                }
            },currentTimeMillis + mDelayInterval);
        }
    }

    /**
     * Applies a play state change from setPlay once an adapter is attached: always stops, then
     * restarts only if mIsPlay is true.
     */
    public void startOrStop() {
        if (mViewPager2 == null || mViewPager2.getAdapter() == null) {
            return;
        }
        if (mPlayStateUpdated) {
            stop();
            if (mIsPlay) {
                start();
            }
        }
    }

    /**
     * Does nothing while auto loop is off; otherwise clears every message on the handler, not only
     * the runnable, and stops the two-item helper.
     */
    public void stop() {
        if (mIsAutoLoop) {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler.removeCallbacks(runnable);
            }

            if (mAutoLoopHelper != null) {
                mAutoLoopHelper.stopLoop();
            }
        }
    }

    /**
     * Negative values are clamped to 0; padding goes on the main axis only and the cross-axis
     * padding is set to 0.
     */
    private void setRecyclerViewPadding(int padding1, int padding2) {
        if (padding1 < 0) padding1 = 0;
        if (padding2 < 0) padding2 = 0;

        RecyclerView recyclerView = (RecyclerView) getViewPager2().getChildAt(0);
        if (getViewPager2().getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
            recyclerView.setPadding(0, padding1, 0, padding2);
        } else {
            recyclerView.setPadding(padding1, 0, padding2, 0);
        }
        //内边距区域也要绘制子项
        recyclerView.setClipToPadding(false);
    }

    @Override
    public LZBanner getComponent() {
        return mComponent;
    }

    /**
     * 设置画廊 效果
     *
     * @param leftDP   dp
     * @param rightDP  dp
     * @param pageMarginDP dp
     */
    public void setBannerGalleryEffect(int leftDP, int rightDP, int pageMarginDP, float scale) {
        if (pageMarginDP > 0) {
            addPageTransformer(new MarginPageTransformer(PixelUtil.dp2px(pageMarginDP)));
        }
        if (scale < 1 && scale > 0){
            addPageTransformer(new ScaleInTransformer(scale, getViewPager2().getOrientation()));
        }
    }

    /**
     * Adds an MZScaleInTransformer for a scale strictly between 0 and 1 and pads both ends of the
     * main axis by padding dp.
     */
    public void setBannerGalleryMZ(int padding, float scale) {
        if (scale < 1 && scale > 0){
            addPageTransformer(new MZScaleInTransformer(scale));
        }
        setRecyclerViewPadding(PixelUtil.dp2px(padding));
    }

    @Override
    public void updateComponent(LZBanner component) {
        mComponent = component;
    }

    /**
     * Tracks whether a scroll is in progress so that only selections made during a drag or settle
     * are reported, and performs the infinite-loop wrap when scrolling stops.
     */
    public class BannerOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        /**
         * Last position selected during a scroll; stays INVALID_VALUE until the first one.
         */
        public int mTempPosition = -1;
        public boolean isScrolled;

        /**
         * True from the start of a user drag until the pager goes idle; picks ONDRAG over
         * ONSCROLL.
         */
        public boolean isDraggedByUser;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager2.SCROLL_STATE_DRAGGING:
                    isScrolled = true;
                    isDraggedByUser = true;
                    break;
                case ViewPager2.SCROLL_STATE_SETTLING:
                    isScrolled = true;
                    break;
                default:
                    // On idle in infinite mode, position 0 is moved to realCount * SCALE_VALUE and
                    // the last adapter position to realCount * SCALE_VALUE + 1, without animation;
                    // with 3 items those are 3000 and 3001.
                    if (state == ViewPager2.SCROLL_STATE_IDLE && mTempPosition != INVALID_VALUE && mIsInfiniteLoop) {
                        // 滑到两端时跳回中间对应的位置
                        if (mTempPosition == 0) {
                            setCurrentItem(getRealCount() * SCALE_VALUE, false);
                        } else if (mTempPosition == getItemCount() - 1) {
                            setCurrentItem(getRealCount() * SCALE_VALUE + 1, false);
                        }
                    }
                    isScrolled = false;
                    isDraggedByUser = false;
                    break;
            }
        }

        @Override
        public void onPageSelected(int position) {

            // Selections that arrive while no drag or settle is active are ignored; setAdapter and
            // componentDidBindData report their start position through pageSelected instead.
            if (this.isScrolled) {
                mTempPosition = position;
                int realPosition = BannerUtils.getRealPosition(isInfiniteLoop(), position, getRealCount());
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(realPosition);
                }
                if (mIndicator != null) {
                    mIndicator.onPageSelected(realPosition);
                }
                // Returning here also skips the move event and leaves previousPosition unchanged.
                if (getSubItemCount() < realPosition + 1) {
                    return;
                }
                LZNode node = ListUtils.get(getSubItems(), realPosition,null);
                if (node != null) {
                    if (node.component() != null) {
                        String event = isDraggedByUser ? ONDRAG : ONSCROLL;
                        node.component().performActionWithEvent(event, ImmutableMap.of("index", realPosition));
                    }
                }

                // Compares adapter positions: 3001 after 3000 gives ON_MOVE_TO_NEXT, 3000 after
                // 3001 gives ON_MOVE_TO_PRE.
                String moveEvent = position > previousPosition ? ON_MOVE_TO_NEXT : ON_MOVE_TO_PRE;

                if (getComponent() != null) {
                    getComponent().performActionWithEvent(moveEvent, ImmutableMap.of("index",realPosition));
                }
                previousPosition = position;
            }

        }
    }

    /**
     * Ignores null, and keeps the current adapter when one is attached and the new one has the
     * same real count, so content changes that keep the count do not replace it. Otherwise it
     * attaches the adapter, makes item clicks scroll smoothly to that position, and puts the pager
     * at its start position; 5 real items in infinite mode start at 5001.
     */
    public void setAdapter(IBannerAdapter adapter) {
        if (adapter == null) {
            return;
        }
        if (mViewPager2.getAdapter() != null && this.mAdapter.getRealCount() == adapter.getRealCount()) {
            return;
        }
        mAdapter = adapter;
        if (!isInfiniteLoop()) {
            mAdapter.setIncreaseCount(0);
        }
        mViewPager2.setAdapter(mAdapter.asAdapter());
        mAdapter.setOnBannerListener(new OnBannerListener() {

            @Override
            public void OnBannerClick(int position) {
                setCurrentItem(position, true);
            }
        });
        if (mIsInfiniteLoop) {
            mStartPosition = mAdapter.getRealCount() * SCALE_VALUE + 1;
        } else {
            mStartPosition = 0;
        }
        setCurrentItem(mStartPosition, false);
        pageSelected(mStartPosition);
    }

    /**
     * Used by initScrollPosition; clamps each side to at least 0 and lets pages draw into the
     * padding.
     */
    private void setRecyclerViewPadding(int left, int top, int right, int bottom) {
        if (left < 0) left = 0;
        if (top < 0) top = 0;
        if (right < 0) right = 0;
        if (bottom < 0) bottom = 0;

        RecyclerView recyclerView = (RecyclerView) getViewPager2().getChildAt(0);
        if (recyclerView != null) {
            recyclerView.setPadding(left, top, right, bottom);
            recyclerView.setClipToPadding(false);
        }
    }

    /**
     * 定义属性注解
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Orientation {
    }


    // ---- 添加动态广播接收器
    public float startX, startY;
    /**
     * Handles only the two actions registered in registerReceiver; isPause is cleared before
     * start() because start() returns early while it is set.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if(RECEIVER_ACTION_BANNER_PAUSE_SCROLL.equals(intent.getAction())){
                isPause = true;
                stop();
            }

            else if (RECEIVER_ACTION_BANNER_RESUME_SCROLL.equals(intent.getAction())){
                isPause = false;
                start();
            }

        }
    };


    /**
     * One auto-play step: advances to the next adapter position, wrapping to 0 after the last,
     * then reposts itself. With exactly two child nodes the move is delegated to mAutoLoopHelper
     * instead of a smooth setCurrentItem.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mIsAutoLoop) {
                final int itemCount = getItemCount();
                // The divisor is at least 1, so an empty adapter does not divide by zero; the
                // empty case then returns without rescheduling, which ends the loop until start()
                // runs again.
                final int nextItem = (getCurrentItem() + 1) % MathUtils2.maxInt(itemCount,1);

                if (itemCount == 0) {
                    return;
                }

                // Counts the component node's children, not the adapter's items.
                if (FP.size(mComponent.mNode.getChildren()) == 2) {
                    mAutoLoopHelper.showNextItem(nextItem);
                } else {
                    setCurrentItem(nextItem, true);
                }
                // 下一次执行的时间点按 mStartTime 对齐到轮播周期上
                long currentTimeMillis = SystemClock.uptimeMillis();
                // tempMod 为当前时间相对轮播周期的误差，取余时用 MathUtils2.maxLong(mLoopTime,1) 避免除数为0
                // 误差超过半个周期时，下一次放到 mLoopTime * 2 之后，否则放到 mLoopTime 之后
                long tempMod = (currentTimeMillis - mStartTime) % MathUtils2.maxLong(mLoopTime,1);
                // Example with mLoopTime 2500 and mStartTime 10000: at 17700 tempMod is 200, so
                // the next step is at 17500 + 2500 = 20000; at 18900 tempMod is 1400 > 1250, so it
                // is at 17500 + 5000 = 22500.
                long nextPostTime = tempMod > (mLoopTime / 2) ? (currentTimeMillis - tempMod) + mLoopTime * 2 : (currentTimeMillis - tempMod) + mLoopTime;
                if (mHandler != null) {
                    mHandler.postAtTime(runnable, nextPostTime);
                }
            }
        }
    };


}
