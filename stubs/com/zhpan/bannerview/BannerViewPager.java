// Stand-in for BannerViewPager (com.zhpan.bannerview 3.x, which no registry here serves): a ViewPager2 banner with
// only the members the app calls. It pages through the adapter's data, auto-plays back round to the first page,
// reports page clicks, rounds its corners and draws a row of indicator sliders over the bottom of the pages.
package com.zhpan.bannerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.provider.RoundViewOutlineProvider;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private BaseBannerAdapter<T> mAdapter;
    private OnPageClickListener mPageClickListener;
    private boolean mAutoPlay;
    private boolean mCanLoop = true;
    private boolean mLooping;
    private int mInterval = 3000;
    private int mScrollDuration = 500;
    private int mIndicatorGravity;
    private int mIndicatorStyle;
    private int mIndicatorVisibility = VISIBLE;
    private int mSliderGap;
    private int mNormalRadius;
    private int mCheckedRadius;
    private int mIndicatorHeight;
    private int mNormalColor = 0x88FFFFFF;
    private int mCheckedColor = 0xFFFFFFFF;
    private final int[] mIndicatorMargin = new int[4];

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            if (count > 1 && mLooping) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next < count) {
                    scrollToNext();
                } else if (mCanLoop) {
                    mViewPager.setCurrentItem(0, false);
                }
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mNormalRadius = mCheckedRadius = mSliderGap = (int) (4 * getResources().getDisplayMetrics().density);
        mIndicatorMargin[3] = mNormalRadius * 2;
        setWillNotDraw(false);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                invalidate();
            }
        });
    }

    /**
     * 以 mScrollDuration 的时长拖到下一页
     */
    private void scrollToNext() {
        final int width = mViewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL ? mViewPager.getWidth() : mViewPager.getHeight();
        if (width <= 0 || !mViewPager.beginFakeDrag()) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, width).setDuration(mScrollDuration);
        final int[] dragged = {0};
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            mViewPager.fakeDragBy(-(value - dragged[0]));
            dragged[0] = value;
            if (value == width) {
                mViewPager.endFakeDrag();
            }
        });
        animator.start();
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        mScrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        mViewPager.setPageTransformer(new MarginPageTransformer(pageMargin));
        return this;
    }

    public BannerViewPager<T> setOrientation(int orientation) {
        mViewPager.setOrientation(orientation);
        return this;
    }

    public BannerViewPager<T> setRoundRect(int radius) {
        setOutlineProvider(new RoundViewOutlineProvider(radius));
        setClipToOutline(true);
        return this;
    }

    /**
     * @param gravity 0 居中，2 居左，4 居右
     */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        return this;
    }

    /**
     * @param style 0 圆点，其余为圆角矩形滑块
     */
    public BannerViewPager<T> setIndicatorStyle(int style) {
        mIndicatorStyle = style;
        return this;
    }

    /**
     * 只有 NORMAL（0）一种：滑块直接落在选中页上
     */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        mIndicatorVisibility = visibility;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        mSliderGap = gap;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int normalRadius, int checkedRadius) {
        mNormalRadius = normalRadius;
        mCheckedRadius = checkedRadius;
        return this;
    }

    /** Slider widths: each radius is half its width. */
    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        return setIndicatorSliderRadius(normalWidth / 2, checkedWidth / 2);
    }

    /** Height of the rounded-rectangle sliders (0: the normal slider's width). */
    public BannerViewPager<T> setIndicatorHeight(int height) {
        mIndicatorHeight = height;
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        return setRoundRect(radius);
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        mIndicatorMargin[0] = left;
        mIndicatorMargin[1] = top;
        mIndicatorMargin[2] = right;
        mIndicatorMargin[3] = bottom;
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(@NonNull ViewPager2.OnPageChangeCallback callback) {
        mViewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mPageClickListener = listener;
        return this;
    }

    public void create() {
        create(null);
    }

    public void create(List<T> data) {
        if (mAdapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        mAdapter.mPageClickListener = mPageClickListener;
        mViewPager.setAdapter(mAdapter);
        if (data != null) {
            refreshData(data);
        }
    }

    public void refreshData(List<T> data) {
        if (mAdapter == null) {
            return;
        }
        stopLoop();
        mAdapter.setData(data);
        mViewPager.setCurrentItem(0, false);
        invalidate();
        startLoop();
    }

    public List<T> getData() {
        return mAdapter == null ? null : mAdapter.getData();
    }

    public void startLoop() {
        if (!mLooping && mAutoPlay && mAdapter != null && mAdapter.getItemCount() > 1) {
            mLooping = true;
            mHandler.postDelayed(mLoopRunnable, mInterval);
        }
    }

    public void stopLoop() {
        mLooping = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        if (count <= 1 || mIndicatorVisibility != VISIBLE) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        boolean circle = mIndicatorStyle == 0;
        int total = (count - 1) * (mNormalRadius * 2 + mSliderGap) + mCheckedRadius * 2;
        int gravity = mIndicatorGravity == 2 ? Gravity.START : mIndicatorGravity == 4 ? Gravity.END : Gravity.CENTER;
        float left = gravity == Gravity.START ? mIndicatorMargin[0] + mSliderGap
                : gravity == Gravity.END ? getWidth() - mIndicatorMargin[2] - mSliderGap - total
                : (getWidth() - total) / 2f;
        float bottom = getHeight() - mIndicatorMargin[3];
        for (int i = 0; i < count; i++) {
            boolean checked = i == current;
            int width = (checked ? mCheckedRadius : mNormalRadius) * 2;
            float height = circle ? width : mIndicatorHeight > 0 ? mIndicatorHeight : mNormalRadius * 2;
            mRect.set(left, bottom - height, left + width, bottom);
            mPaint.setColor(checked ? mCheckedColor : mNormalColor);
            canvas.drawRoundRect(mRect, height / 2, height / 2, mPaint);
            left += width + mSliderGap;
        }
    }
}
