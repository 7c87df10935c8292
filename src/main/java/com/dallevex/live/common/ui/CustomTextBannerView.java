/*
 * Shows a rotating list of TextBannerItem texts in a ViewFlipper. By default each child is a
 * horizontal LinearLayout holding one MarqueeTextView. initAttributes reads the XML styling,
 * builds the flipper and posts the first tick. A WeakRunnable posted on the view's handler calls
 * scheduleNext, which shows the next item and then reposts itself after mInterval + animDuration +
 * mMarqueeDuration; isStarted and isDetachedFromWindow decide whether that loop keeps running.
 * updateData and updateDataImmediately swap mDatas under mDataLock and either reuse or rebuild the
 * children, while ITextBannerItemListener reports shown, switched and clicked items.
 */
package com.dallevex.live.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;

import java.lang.ref.WeakReference;
import java.util.List;

import app.core.TextBannerItem;

/**
 * 文字轮播控件
 */
public class CustomTextBannerView extends RelativeLayout {

    /**
     * 向上滚动
     */
    public static final int DIRECTION_BOTTOM_TO_TOP = 0;
    /**
     * 向下滚动
     */
    public static final int DIRECTION_TOP_TO_BOTTOM = 1;

    /**
     * 向左滚动
     */
    public static final int DIRECTION_RIGHT_TO_LEFT = 2;

    /**
     * 向右滚动
     */
    public static final int DIRECTION_LEFT_TO_RIGHT = 3;

    /**
     * 中划线
     */
    public static final int STRIKE = 0;

    /**
     * 下划线
     */
    public static final int UNDER_LINE = 1;

    /**
     * 普通效果
     */
    public static final int TYPE_NORMAL = 0;

    /**
     * 加粗效果
     */
    public static final int TYPE_BOLD = 1;

    /**
     * 斜体效果
     */
    public static final int TYPE_ITALIC = 2;

    /**
     * 粗斜体效果
     */
    public static final int TYPE_ITALIC_BOLD = 3;

    /**
     * 左对齐
     */
    public static final int GRAVITY_LEFT = 0;

    /**
     * 居中
     */
    public static final int GRAVITY_CENTER = 1;

    /**
     * 右对齐
     */
    public static final int GRAVITY_RIGHT = 2;

    /**
     * Scroll speed in dp per second; initAttributes converts it to mMarqueePxPerSecond with the
     * screen density, so density 3 gives 90 px/s.
     */
    public static final int MARQUEE_DP_PER_SECOND = 30;
    /**
     * 每次公告播放时，marqueeView进入隐藏状态时多余的时间
     */
    public int mMarqueeDuration = 0;
    /**
     * Created in initAttributes with MATCH_PARENT in both directions; holds one child per data
     * entry, built by updateDataSource.
     */
    public ViewFlipper mViewFlipper;
    /**
     * 限制显示数
     */
    public int mLimitSize = 1;
    /**
     * 每条公告显示文字长度
     */
    public int mLength = 15;
    /**
     * 滚动间隔时间
     */
    public int mInterval = 2000;
    /**
     * 是否单行
     */
    public boolean isSingleLine = false;
    /**
     * 字体颜色
     */
    public int mTextColor = Color.BLACK;
    /**
     * 字体大小
     */
    public int mTextSize = 16;
    /**
     * 字体对其方式
     */
    public int mGravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
    /**
     * Item点击回调
     */
    public ITextBannerItemListener mListener;
    /**
     * 是否支持走马灯
     */
    public boolean marqueeEnable = true;
    /**
     * 滚动的距离 单位:px/s
     */
    public int mMarqueePxPerSecond;
    /**
     * 滚动方向
     */
    public boolean hasSetDirection = false;
    /**
     * Only changes the animation resource ids when hasSetDirection is true; it holds one of the
     * DIRECTION_ constants.
     */
    public int direction = DIRECTION_BOTTOM_TO_TOP;

    /**
     * 进入动画
     */
    public Animation mInAnimation;
    /**
     * 退出动画
     */
    public Animation mOutAnimation;

    /**
     * Starting resource ids; initAttributes always overwrites both according to the direction
     * attribute.
     */
    @AnimRes
    public int mInAnimResId = 2130772079;
    @AnimRes
    public int mOutAnimResId = 2130772078;

    /**
     * 是否设置ViewFlipper进入动画和退出动画的时间
     */
    public boolean hasSetAnimDuration = false;

    /**
     * 设置ViewFlipper进入动画和退出动画的时间
     */
    public int animDuration = 500;

    /**
     * 设置TextView的paint对象的flag标志
     */
    public int mFlags = -1;
    /**
     * 设置TextView的typeface
     */
    public int mTypeface = TYPE_NORMAL;

    /**
     * Replaced under mDataLock in updateDataSource and read under it in showNextItem.
     */
    public List<TextBannerItem> mDatas;
    public final Object mDataLock = new Object();
    /**
     * When set, createItemView passes the default child to it and adds whatever it returns to the
     * flipper.
     */
    public ICustomChildViewCallback mCustomCallback;
    /**
     * The single runnable that is posted and removed; removeCallbacks only cancels pending ticks
     * because this same instance is reused.
     */
    public WeakRunnable mRunnable = new WeakRunnable(this);
    /**
     * Set by the attach and detach callbacks; while true, startViewAnimator and scheduleNext
     * return early.
     */
    public boolean isDetachedFromWindow;

    /**
     * Holds the banner weakly, so a queued tick does not keep it reachable through the runnable;
     * once the banner is collected, run does nothing.
     */
    public static class WeakRunnable implements Runnable {

        public WeakReference<CustomTextBannerView> viewRef;

        public WeakRunnable(CustomTextBannerView mView) {
            this.viewRef = new WeakReference<>(mView);
        }

        @Override
        public void run() {
            CustomTextBannerView mView = viewRef.get();
            if (null == mView) {
                return;
            }
            mView.scheduleNext();
        }
    }

    /**
     * showItem and updateDataSource cast every flipper child to LinearLayout, so a returned view
     * of another type makes them throw ClassCastException; only direct MarqueeTextView children
     * get their text refreshed.
     */
    public interface ICustomChildViewCallback {
        View createView(TextBannerItem holder, View group);
    }

    public void setCustomCallback(ICustomChildViewCallback callback) {
        mCustomCallback = callback;
    }

    public CustomTextBannerView(Context context) {
        this(context, null);
    }

    public CustomTextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    /**
     * The int array is the attribute set, and each typedArray read below uses a position in that
     * array. After styling it creates the flipper, starts the timer and installs the click
     * handler.
     */
    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                2130969862, 2130969890, 2130970403, 2130970404, 2130970405, 2130970406, 2130970407,
                2130970408, 2130970409, 2130970410, 2130970411
        }, defStyleAttr, 0);

        // These indexes are positions in the array above, so reordering the array changes which
        // attribute each read returns.
        mInterval = typedArray.getInteger(3, mInterval);
        isSingleLine = typedArray.getBoolean(4, false);
        mTextColor = typedArray.getColor(5, mTextColor);
        mLength = typedArray.getColor(0, mLength);
        // The dimension arrives in px and is converted to sp for setTextSize(float). For example,
        // 48 px with scaledDensity 3 gives 48/3 + 0.5 = 16.5, truncated to 16.
        if (typedArray.hasValue(6)) {
            mTextSize = (int) typedArray.getDimension(6, mTextSize);
            mTextSize = px2sp(context, mTextSize);
        }
        // An unknown gravity value keeps the CENTER_VERTICAL | LEFT default already in mGravity.
        int gravity = typedArray.getInt(9, GRAVITY_LEFT);
        switch (gravity) {
            case GRAVITY_LEFT:
                mGravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
            case GRAVITY_CENTER:
                mGravity = Gravity.CENTER;
                break;
            case GRAVITY_RIGHT:
                mGravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
        }

        hasSetAnimDuration = typedArray.hasValue(2);
        // Falls back to 500 ms, which is both the animation length and part of every tick delay.
        animDuration = typedArray.getInt(2, animDuration);

        hasSetDirection = typedArray.hasValue(7);
        direction = typedArray.getInt(7, direction);
        // If the direction attribute is missing, the pair used is the same as for
        // DIRECTION_RIGHT_TO_LEFT. An unknown direction value keeps the initial field values.
        if (hasSetDirection) {
            switch (direction) {
                case DIRECTION_BOTTOM_TO_TOP:
                    mInAnimResId = 2130772075;
                    mOutAnimResId = 2130772082;
                    break;
                case DIRECTION_TOP_TO_BOTTOM:
                    mInAnimResId = 2130772081;
                    mOutAnimResId = 2130772076;
                    break;
                case DIRECTION_RIGHT_TO_LEFT:
                    mInAnimResId = 2130772079;
                    mOutAnimResId = 2130772078;
                    break;
                case DIRECTION_LEFT_TO_RIGHT:
                    mInAnimResId = 2130772077;
                    mOutAnimResId = 2130772080;
                    break;
            }
        } else {
            mInAnimResId = 2130772079;
            mOutAnimResId = 2130772078;
        }

        // The -1 default, or any value other than STRIKE or UNDER_LINE, reaches the default branch
        // and gives anti-aliasing only.
        int flags = typedArray.getInt(8, mFlags);
        switch (flags) {
            case STRIKE:
                mFlags = Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG;
                break;

            case UNDER_LINE:
                mFlags = Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG;
                break;

            default:
                mFlags = Paint.ANTI_ALIAS_FLAG;
                break;
        }

        // The raw value is stored first, so an unknown value stays as it is. TYPE_NORMAL to
        // TYPE_ITALIC_BOLD map onto the matching Typeface style constants.
        int typeFace = typedArray.getInt(10, mTypeface);
        mTypeface = typeFace;
        switch (typeFace) {
            case TYPE_NORMAL:
                mTypeface = Typeface.NORMAL;
                break;

            case TYPE_BOLD:
                mTypeface = Typeface.BOLD;
                break;
            case TYPE_ITALIC:
                mTypeface = Typeface.ITALIC;
                break;
            case TYPE_ITALIC_BOLD:
                mTypeface = Typeface.BOLD_ITALIC;
                break;
        }

        // Must come after the last read, because a recycled TypedArray can no longer be used.
        typedArray.recycle();

        mMarqueePxPerSecond = (int) (MARQUEE_DP_PER_SECOND * (getContext().getResources().getDisplayMetrics().density));

        mViewFlipper = new ViewFlipper(getContext());
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mViewFlipper.setLayoutParams(layoutParams);
        addView(mViewFlipper);
        // This posts the first tick: isStarted and isDetachedFromWindow are both still false here.
        // A later onAttachedToWindow then finds isStarted true and posts nothing more.
        startViewAnimator();
        mViewFlipper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed child index doubles as the data index. The size check matters
                // because updateDataSource can leave more children than entries.
                int displayChild = mViewFlipper.getDisplayedChild();
                if (mListener != null && null != mDatas && displayChild < mDatas.size()) {
                    mListener.onItemClick(mDatas.get(displayChild), displayChild);
                }
            }
        });
    }

    /**
     * Wraps at mLimitSize or at the data size, whichever comes first. With the default limit of 1
     * this always returns 0, so only the first child is shown.
     */
    public final int nextIndex(int startIndex) {
        // With limit 3 and 5 entries, start 2 gives 3, which is not below 3, so it wraps to 0.
        // When mDatas is null only the limit applies.
        int result = startIndex + 1;
        if (result >= mLimitSize || (mDatas != null && result >= mDatas.size())) {
            result = 0;
        }

        return result;
    }

    /**
     * An animation is reloaded only when none is cached or the resource id differs. A cached
     * animation keeps the animDuration it was loaded with.
     */
    private void setInAndOutAnimation(@AnimRes int inAnimResId, @AnimRes int outAnimResId) {
        if (this.mInAnimation == null || this.mInAnimResId != inAnimResId) {
            this.mInAnimation = AnimationUtils.loadAnimation(this.getContext(), inAnimResId);
            this.mInAnimation.setDuration(animDuration);
            this.mInAnimResId = inAnimResId;
        }

        this.mViewFlipper.setInAnimation(this.mInAnimation);

        if (this.mOutAnimation == null || this.mOutAnimResId != outAnimResId) {
            this.mOutAnimation = AnimationUtils.loadAnimation(this.getContext(), outAnimResId);
            this.mOutAnimation.setDuration(animDuration);
            this.mOutAnimResId = outAnimResId;
        }

        this.mViewFlipper.setOutAnimation(this.mOutAnimation);
    }

    /**
     * True from startViewAnimator until stopViewAnimator; volatile so that reads from other
     * threads see the latest write.
     */
    public volatile boolean isStarted;

    /**
     * 更新数据
     *
     * @param datas List
     */
    private void updateDataSource(final List<TextBannerItem> datas) {
        // A null or empty list is ignored, so the old data and children stay.
        if (datas == null || datas.size() == 0) return;
        final int newSize = datas.size();
        // The lock covers only the assignment; rebuilding the children below runs outside it.
        synchronized (mDataLock) {
            mDatas = datas;
        }
        final int childCount = mViewFlipper.getChildCount();
        // Children are rebuilt only when the new list has more entries than there are children.
        // Otherwise existing children are kept and only the displayed one gets the text of its
        // own entry, or of the first entry when the displayed index is beyond the new list.
        if (newSize > childCount) {
            // For example, with 2 children and 3 new entries, all children are removed and 3 fresh
            // ones are built from the new list.
            mViewFlipper.removeAllViews();
            for (int i = 0; i < newSize; i++) {
                View child = createItemView(i);
                mViewFlipper.addView(child, i);
            }
        } else {
            int displayChild = mViewFlipper.getDisplayedChild();
            // At least one child exists here, since childCount is at least newSize, which is at
            // least 1.
            LinearLayout child = (LinearLayout) mViewFlipper.getChildAt(displayChild);
            for (int i = 0; i < child.getChildCount(); i++) {
                View textView = child.getChildAt(i);
                if (textView instanceof MarqueeTextView) {
                    MarqueeTextView marqueeTextView = (MarqueeTextView) textView;
                    marqueeTextView.setText(mDatas.get(displayChild < newSize ? displayChild : 0).getText());
                }
            }
        }
    }

    /**
     * 创建文本
     *
     * @param position int
     * @return View
     */
    public final View createItemView(int position) {
        // Requires position to be below mDatas.size(); updateDataSource only passes indexes inside
        // the new list.
        TextBannerItem holder = mDatas.get(position);
        MarqueeTextView marqueeTextView = new MarqueeTextView(getContext());
        styleMarqueeView(marqueeTextView, holder.getText());
        LinearLayout childView = new LinearLayout(getContext());

        childView.setOrientation(LinearLayout.HORIZONTAL);
        childView.setGravity(mGravity);

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        childView.addView(marqueeTextView, params1);

        if (mCustomCallback != null) {
            return mCustomCallback.createView(holder, childView);
        }

        return childView;
    }

    /**
     * 设置样式走马灯文字
     *
     * @param marqueeTextView 要设置的view
     * @param content         走马灯文字
     */
    public final void styleMarqueeView(MarqueeTextView marqueeTextView, SpannableStringBuilder content) {
        // The later setSingleLine(true) call leaves every item single-line whatever isSingleLine
        // holds; a TextView marquee scrolls only on a single line.
        marqueeTextView.setSingleLine(isSingleLine);
        marqueeTextView.setTextColor(mTextColor);
        marqueeTextView.setTextSize(mTextSize);
        marqueeTextView.setGravity(mGravity);
        marqueeTextView.getPaint().setFlags(mFlags);
        marqueeTextView.setTypeface(null, mTypeface);

        marqueeTextView.setSingleLine(true);
        marqueeTextView.setMaxEms(mLength);
        marqueeTextView.setText(content);
        marqueeTextView.setFocusable(true);
        marqueeTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 makes the TextView marquee repeat without limit.
        marqueeTextView.setMarqueeRepeatLimit(-1);
        marqueeTextView.setMarqueeEnable(marqueeEnable);
        if (marqueeEnable) {
            // Uses the width from the last measure pass; a view that has not been measured reports
            // 0.
            int containerWidth = marqueeTextView.getMeasuredWidth();
            int textWidth = (int) marqueeTextView.getPaint().measureText(content.toString());
            if (textWidth > containerWidth) {
                // 加1000 确保文字已经滚至不可见状态
                mMarqueeDuration = (int) (1000f * (textWidth - containerWidth) / mMarqueePxPerSecond) + 1000;
            }
        } else {
            mMarqueeDuration = 0;
        }
    }

    /**
     * Unlike styleMarqueeView, this resets mMarqueeDuration to 0 when the text fits. Because that
     * field is shared, the item shown last sets the delay before the next tick.
     */
    public final void applyMarqueeText(MarqueeTextView marqueeTextView, SpannableStringBuilder content) {
        marqueeTextView.setText(content);
        if (marqueeTextView.isMarqueeEnable()) {
            int containerWidth = marqueeTextView.getMeasuredWidth();
            int textWidth = (int) marqueeTextView.getPaint().measureText(content.toString());
            if (textWidth > containerWidth) {
                // 加1000 确保文字已经滚至不可见状态
                mMarqueeDuration = (int) (1000f * (textWidth - containerWidth) / mMarqueePxPerSecond) + 1000;
            } else {
                mMarqueeDuration = 0;
            }
        } else {
            mMarqueeDuration = 0;
        }
    }

    /**
     * Requires targetIndex to be below both mDatas.size() and the child count. Steps run in this
     * order: onItemShow, refresh the text and tag, switch the child, then onShowNext.
     */
    public final void showItem(final int targetIndex) {
        if (mListener != null) {
            mListener.onItemShow(mDatas.get(targetIndex), targetIndex);
        }

        LinearLayout newChild = (LinearLayout) mViewFlipper.getChildAt(targetIndex);
        for (int i = 0; i < newChild.getChildCount(); i++) {
            View child = newChild.getChildAt(i);
            if (child instanceof MarqueeTextView) {
                MarqueeTextView simpleText = (MarqueeTextView) child;
                simpleText.setTag(mDatas.get(targetIndex));
                applyMarqueeText(simpleText, mDatas.get(targetIndex).getText());
            }
        }

        // With a limit above 1 the flipper switches with animations. startViewAnimator returns at
        // once here when the loop is already running. With a limit of 1 the timer is stopped; the
        // tick already inside scheduleNext still posts once more, and that run finds isStarted
        // false and ends the loop.
        if (mLimitSize > 1) {
            setInAndOutAnimation(mInAnimResId, mOutAnimResId);
            mViewFlipper.setDisplayedChild(targetIndex);
            startViewAnimator();
        } else {
            final int display = mViewFlipper.getDisplayedChild();
            if (targetIndex != display) {
                mViewFlipper.setDisplayedChild(targetIndex);
            }
            stopViewAnimator();
        }
        if (mListener != null) {
            mListener.onShowNext(targetIndex);
        }
    }

    /**
     * The delay is worked out again on every tick after showNextItem, so it includes the marquee
     * time of the item just shown. With the defaults and no marquee that is 2000 + 500 + 0 = 2500
     * ms.
     */
    public final void scheduleNext() {
        if (isDetachedFromWindow) {
            return;
        }
        if (isStarted) {
            showNextItem();
            postDelayed(mRunnable, mInterval + animDuration + mMarqueeDuration);
        } else {
            stopViewAnimator();
        }
    }

    public final void showNextItem() {
        // The lock is held across showItem, so listener callbacks run while mDataLock is held.
        synchronized (mDataLock) {
            if (null == mDatas) {
                return;
            }

            final int currentDisplayIndex = mViewFlipper.getDisplayedChild();
            int next = nextIndex(currentDisplayIndex);
            showItem(next);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears the flag before startViewAnimator, which would otherwise return early.
        isDetachedFromWindow = false;
        startViewAnimator();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is dropped on detach, so it has to be set again after the banner is
        // reattached.
        mListener = null;
        isDetachedFromWindow = true;
        stopViewAnimator();
    }

    public static ViewFlipper getViewFlipper(CustomTextBannerView view){
        return view.mViewFlipper;
    }

    public static ITextBannerItemListener getListener(CustomTextBannerView view){
        return view.mListener;
    }

    public static List getDatas(CustomTextBannerView view) {
        return view.mDatas;
    }

    /**
     * Runs one tick directly. If the loop is started it also posts another tick, so a second run
     * of the same runnable can be queued; the removeCallbacks call in stopViewAnimator clears
     * both.
     */
    public static void runTick(CustomTextBannerView view) {
        view.scheduleNext();
    }

    /**
     * 设置是否支持走马灯
     *
     * @param enable boolean
     */
    public void setMarqueeEnable(boolean enable) {
        // Only affects views styled afterwards, that is children built by a later rebuild in
        // updateDataSource.
        this.marqueeEnable = enable;
    }

    public void updateData(List<TextBannerItem> datas) {
        // A running timer keeps its current schedule; this only starts one if none is running.
        updateDataSource(datas);
        startViewAnimator();
    }

    public void updateDataImmediately(List<TextBannerItem> datas) {
        updateDataSource(datas);
        // Advances from the displayed index, so it shows the item after the current one, or index
        // 0 when the limit is 1.
        showNextItem();
        startViewAnimator();
    }

    /**
     * Does nothing when already started. Removing before posting leaves at most one tick queued
     * from this path.
     */
    public void startViewAnimator() {
        if (isStarted || isDetachedFromWindow) {
            return;
        }

        isStarted = true;
        removeCallbacks(mRunnable);
        postDelayed(mRunnable, mInterval + animDuration + mMarqueeDuration);
    }

    public void stopViewAnimator() {
        if (isStarted) {
            isStarted = false;
            removeCallbacks(mRunnable);
        }
    }

    public void setItemOnClickListener(ITextBannerItemListener listener) {
        mListener = listener;
    }

    public void setInterval(int interval) {
        // Takes effect the next time a tick is posted.
        mInterval = interval;
    }

    public int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources()
                .getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to the nearest sp.
        return (int) (pxValue / fontScale + 0.5f);
    }

    public void setLimitSize(int limitSize) {
        // Sets how many items the rotation cycles through. Values of 1 or less make nextIndex
        // always return 0.
        mLimitSize = limitSize;
    }

    /**
     * onItemShow fires before the child switches and onShowNext after it; onItemClick comes from
     * the flipper's click handler.
     */
    public interface ITextBannerItemListener {
        /**
         * 显示item
         *
         * @param data     数据
         * @param position int
         */
        void onItemShow(TextBannerItem data, int position);

        /**
         * 切换到下一个item
         *
         * @param position int
         */
        void onShowNext(int position);

        /**
         * 点击事件
         *
         * @param data     数据
         * @param position int
         */
        void onItemClick(TextBannerItem data, int position);

    }
}
