/*
 * Drives a scrolling ranking ticker built on a ViewSwitcher whose two TextViews take turns showing
 * list items. setDataList stores the items and sizes the switcher to the widest one, then queues
 * MSG_SHOW_NEXT. The handler calls tryShowNext, which picks the next item with text and fills the
 * hidden view before calling showNext. When the in-animation ends, a three-second property
 * animator slides any overflowing text left, and its end queues the next message. The loop keeps
 * going until the data is empty, no item has text, a single item repeats, or reset() cancels
 * everything.
 */
package com.duowan.kiwi.ranklist.api.rankinteraction;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.duowan.HUYA.RoomRankItem;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.ranklist.api.entrance.SwitcherItemBean;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.MathUtils2;
import app.core.ListUtils;
import app.core.MapUtils;

public class RankMarqueeViewSwitcher extends ViewSwitcher {
    public static final float DEF_VALUE = -1F;
    public static final String TAG = "RankMarqueeViewSwitcher";
    /**
     * Upper bounds used by onMeasure; the value -1 (DEF_VALUE) means no cap on that axis.
     */
    public float mMaxHeight = -1F;
    public float mMaxWidth = -1F;

    /**
     * setDataList replaces this reference with the caller's list rather than copying it.
     */
    public List<SwitcherItemBean<RoomRankItem>> mData = new ArrayList<>();
    public static final int INITIAL_INDEX = -1;
    /**
     * Index of the item now on screen, set by getNextData; -1 makes the first lookup start at
     * index 0.
     */
    public int mCurrentIndex = INITIAL_INDEX;
    public static final int MSG_SHOW_NEXT = 0;
    /**
     * Stays false until the runnable posted by the first setDataList runs; until then tryShowNext
     * refuses to switch.
     */
    public boolean mHasMeasureDone = false;
    public boolean mIsRunning = false; //标记是否正在显示下一条
    /**
     * Posted once, so the first switch waits until the view has gone through a message-loop turn
     * after getting data.
     */
    public Runnable mMeasureRunnable;
    public OnShowCallback mOnShowCallback;
    public Animation mInAnimation;
    public Animation mOutAnimation;
    /**
     * The view that was last scrolled sideways; it is moved back to the saved layout position once
     * the next in-animation ends.
     */
    public View mLastChild;
    public ObjectAnimator mAnimator;
    /**
     * How many pixels the shown text is wider than the switcher, clamped at zero; the sideways
     * animator moves the text left by this amount.
     */
    public int mTranslationXDelta = 0;
    public final int INVALID_LAYOUT_LOCATION = 0;
    /**
     * Baseline X and Y of a child, captured on the first in-animation and used to undo horizontal
     * scrolling; they stay 0 until then.
     */
    public float mLayoutX = INVALID_LAYOUT_LOCATION;
    public float mLayoutY = INVALID_LAYOUT_LOCATION;
    /**
     * Scaled web icons keyed by URL, so a repeated URL skips the loader; reset() does not clear
     * it.
     */
    public Map<String, Drawable> mBitmapCash = new HashMap<>();
    /**
     * 14dp in pixels, worked out when the class loads, so BaseApp.gContext must already be set by
     * then.
     */
    public static final int WEB_ICON_SIZE = DensityUtil.dip2px(BaseApp.gContext, 14);
    public boolean mHasSavedLayoutParams = false;
    /**
     * Icon loading config: ARGB_4444 decoding, a 300 ms fade and caching turned on.
     */
    public IImageLoaderStrategy.ImageDisplayConfig ANCHOR_LEVEL_CONFIG;

    /**
     * Main-thread loop driver: each MSG_SHOW_NEXT shows one more item, or stops the loop by
     * clearing mIsRunning when there is no data.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_NEXT:
                    if (!FP.empty(mData)) {
                        tryShowNext();
                    } else {
                        mIsRunning = false;
                    }
                    break;
            }
        }
    };

    public RankMarqueeViewSwitcher(Context context) {
        this(context, null);
    }

    public RankMarqueeViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_4444)));
        builder.setFadeDuration(300);
        builder.setCacheEnabled(true);
        ANCHOR_LEVEL_CONFIG = builder.build();
        init();
    }

    /**
     * The factory inflates both TextViews from the same bullet layout, so both children take the
     * switcher's FrameLayout params.
     */
    private void init() {
        setClipChildren(true);
        setFactory(new ViewFactory() {
            public View makeView() {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_rank_bullet, RankMarqueeViewSwitcher.this, false);
                return tv;
            }
        });
        initAnimation();
    }

    /**
     * Loads fresh in and out animations and attaches the listener that runs the show, scroll, show
     * loop; cancelAnimation calls this again after removing the old listeners.
     */
    private void initAnimation() {
        mInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.hy_rank_marquee_in_anim);
        mOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.hy_rank_marquee_out_anim);
        mInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsRunning = true;
                // Only the first in-animation records the incoming child's position, and every
                // later reset goes back to that one baseline.
                if (!mHasSavedLayoutParams) {
                    View nextView = getChildAt(getDisplayedChild());
                    mLayoutX = nextView.getX();
                    mLayoutY = nextView.getY();
                    mHasSavedLayoutParams = true;
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[onAnimationEnd] mLayoutX = %s, mLayoutY = %s", mLayoutX, mLayoutY);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // By now the previous view has slid out, so its sideways offset from the last
                // scroll can be undone without being seen.
                resetLastChildLocation();
                mLastChild = getChildAt(getDisplayedChild());
                if (null != mLastChild) {
                    mLastChild.setTranslationY(0);
                }
                // For example, a 300px child in a 200px switcher gives 100, so the text slides to
                // -100 and its end comes into view; text that fits gives 0.
                mTranslationXDelta = null == mLastChild ? 0 : mLastChild.getWidth() - getWidth();
                mTranslationXDelta = Math.max(mTranslationXDelta, 0);
                // Even when the delta is 0 the animator still runs for 3000 ms, and that acts as
                // the dwell time before the next item.
                mAnimator = ObjectAnimator.ofFloat(mLastChild, "translationX", -mTranslationXDelta);
                mAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Marks the loop busy before queuing the next switch, so setDataList does
                        // not queue a second one while this one is pending.
                        mIsRunning = true;
                        mHandler.sendEmptyMessage(MSG_SHOW_NEXT);
                    }
                });
                mAnimator.setDuration(3000L);
                mAnimator.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        setInAnimation(mInAnimation);
        setOutAnimation(mOutAnimation);
    }

    private void resetLastChildLocation() {
        if (null != mLastChild) {
            mLastChild.setX(mLayoutX);
            mLastChild.setY(mLayoutY);
        }
    }

    /**
     * Clears any running view animation on both children and puts them back at the saved baseline;
     * reset() uses it.
     */
    private void resetAllViewLocation() {
        View child = getChildAt(0);
        if (null != child) {
            child.clearAnimation();
            child.setX(mLayoutX);
            child.setY(mLayoutY);
        }
        child = getChildAt(1);
        if (null != child) {
            child.clearAnimation();
            child.setX(mLayoutX);
            child.setY(mLayoutY);
        }
    }

    /**
     * Removing the listeners first stops the cancelled animations from queuing another switch, and
     * initAnimation then puts new listened animations in place so a later setDataList can start
     * again.
     */
    private void cancelAnimation() {
        if (null != mAnimator && mAnimator.isRunning()) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        if (null != mInAnimation) {
            mInAnimation.setAnimationListener(null);
            mInAnimation.cancel();
            mInAnimation.reset();
        }
        if (null != mOutAnimation) {
            mOutAnimation.setAnimationListener(null);
            mOutAnimation.cancel();
            mOutAnimation.reset();
        }
        initAnimation();
    }


    /**
     * Takes effect on the next measure pass through getWidth.
     */
    public void setMaxWidth(int width) {
        mMaxWidth = width;
        requestLayout();
    }

    public void setOnShowCallback(OnShowCallback callback) {
        mOnShowCallback = callback;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    /**
     * Walks forward cyclically from currentIndex, skipping null items and items with empty text,
     * and stores the chosen index in mCurrentIndex. With 3 items and currentIndex 2 it starts at
     * 0; with no items the loop does not run and null comes back. max(count, 1) keeps the first
     * modulo from dividing by zero.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private SwitcherItemBean<RoomRankItem> getNextData(int currentIndex) {
        SwitcherItemBean result;
        int count = mData.size();
        //循环滚动
        int nextIndex = (currentIndex + 1) % MathUtils2.max(count, 1);
        for (int i = 0; i < count; i++) {
            result = ListUtils.get(mData, nextIndex, null);
            if (result == null || FP.empty(result.mText)) {
                nextIndex++;
                nextIndex %= count;
            } else {
                mCurrentIndex = nextIndex;
                return result;
            }
        }
        return null;
    }

    /**
     * Clamps a measured size: with no cap the result is at least the minimum width; with a cap of
     * 200, a measured 300 gives 200, while a measured 100 with a 120 minimum gives 120.
     */
    private int getWidth(int measureWidth) {
        int width = getMinimumWidth();
        if (mMaxWidth == -1F) {
            return Math.max(width, measureWidth);
        }
        return measureWidth >= mMaxWidth ? (int) mMaxWidth : Math.max(width, measureWidth);
    }

    private int getHeight(int measureHeight) {
        int height = getMinimumHeight();
        if (mMaxHeight == -1F) {
            return Math.max(height, measureHeight);
        }
        return measureHeight >= mMaxHeight ? (int) mMaxHeight : Math.max(height, measureHeight);
    }


    /**
     * Only the sizes are clamped; both measure modes are passed on unchanged to FrameLayout's
     * measuring.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        widthSize = getWidth(widthSize);
        heightSize = getHeight(heightSize);

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Stops the loop in full: clears the data and animations, moves the children back, resets the
     * index and flag, and removes pending messages so no queued switch runs afterwards.
     */
    @Override
    public void reset() {
        ListUtils.clear(mData);
        cancelAnimation();
        resetAllViewLocation();
        mCurrentIndex = INITIAL_INDEX;
        mIsRunning = false;
        mHandler.removeCallbacksAndMessages(null);
        super.reset();
    }

    /**
     * 设置榜单数据
     */
    public void setDataList(List<SwitcherItemBean<RoomRankItem>> list) {
        // An empty or null list is ignored, and any loop already going keeps running.
        if (!FP.empty(list)) {
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
            }
            if (!mHasMeasureDone) {
                mMeasureRunnable = new Runnable() {
                    @Override
                    public void run() {
                        mHasMeasureDone = true;
                        if (!mIsRunning) {
                            if (ArkValue.debuggable()) {
                                KLog.debug(TAG, "[measure] not running");
                            }
                            mHandler.removeMessages(MSG_SHOW_NEXT);
                            mHandler.sendEmptyMessage(MSG_SHOW_NEXT);
                        }
                    }
                };
                post(mMeasureRunnable);
            }
            mData = list;
            // Measures every item on a throwaway TextView and sets the switcher's width to the
            // widest text plus icons, so switching does not change the width.
            int minWidth = 0;
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_rank_bullet, RankMarqueeViewSwitcher.this, false);
            for (SwitcherItemBean<RoomRankItem> item : mData) {
                int childWidth = adjustTextViewWidth(tv, item);
                minWidth = Math.max(childWidth, minWidth);
            }
            if (0 != minWidth) {
                // Needs layout params to be present, so the view must already be in a layout or
                // have params set.
                getLayoutParams().width = minWidth;
                requestLayout();
            }
            // On the first call tryShowNext returns early because the measure flag is still false,
            // and the posted runnable then starts the loop.
            if (!mIsRunning && !FP.empty(list)) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[setDataList] not running");
                }
                mHandler.removeMessages(MSG_SHOW_NEXT);
                mHandler.sendEmptyMessage(MSG_SHOW_NEXT);
            }
        }
    }

    /**
     * Width is the text's paint width plus whatever setDrawable adds for icons; the value is also
     * written into the view's own layout params.
     */
    private int adjustTextViewWidth(TextView tv, SwitcherItemBean<RoomRankItem> item) {
        int childWidth = (int) tv.getPaint().measureText(item.mText);
        childWidth += setDrawable(tv, item);
        FrameLayout.LayoutParams tvLp = (FrameLayout.LayoutParams) tv.getLayoutParams();
        tvLp.width = childWidth;
        tv.setLayoutParams(tvLp);
        return childWidth;
    }

    /**
     * Sets the left and right compound drawables and returns their total width plus one drawable
     * padding for each side in use. For example, a 20px right icon, a URL icon of 42px and a
     * padding of 6 give 20 + 42 + 12 = 74.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private int setDrawable(TextView tv, SwitcherItemBean item) {
        Drawable leftDrawable = null;
        Drawable rightDrawable = null;
        int rightLos = 0;
        if (item.mDrawableRightId != 0) {
            rightDrawable = BaseApp.gContext.getResources().getDrawable(item.mDrawableRightId);
            rightLos = rightDrawable.getIntrinsicWidth();
        }
        int leftLos = 0;
        // A resource id on the left wins over a URL.
        if (item.mDrawableLeftId != 0 || !TextUtils.isEmpty(item.getLeftIconUrl())) {
            if (item.mDrawableLeftId != 0) {
                leftDrawable = BaseApp.gContext.getResources().getDrawable(item.mDrawableLeftId);
                leftLos = leftDrawable.getIntrinsicWidth();
            } else {
                leftLos = WEB_ICON_SIZE;
                // A URL icon still loading is drawn as nothing for now, but its width and padding
                // are still reserved so the measured width does not change when it arrives.
                leftDrawable = MapUtils.get(mBitmapCash, item.getLeftIconUrl(), null);
                if (leftDrawable != null) {
                    leftDrawable.setBounds(0, 0, WEB_ICON_SIZE, WEB_ICON_SIZE);
                } else {
                    ImageLoader.getInstance().loaderImage(item.getLeftIconUrl(), ANCHOR_LEVEL_CONFIG, new IImageLoaderStrategy.BitmapLoadListener() {
                        @Override
                        public void onLoadingComplete(Bitmap bitmap) {
                            if (bitmap == null) {
                                return;
                            }
                            Bitmap newBitmap = getNewBitmap(bitmap, WEB_ICON_SIZE, WEB_ICON_SIZE);
                            BitmapDrawable bitmapDraw = new BitmapDrawable(BaseApp.gContext.getResources(), newBitmap);
                            bitmapDraw.setBounds(0, 0, WEB_ICON_SIZE, WEB_ICON_SIZE);
                            MapUtils.put(mBitmapCash, item.getLeftIconUrl(), bitmapDraw);
                            // Keeps the current right drawable, index 2 of the compound drawables,
                            // when the loaded left icon is put in.
                            tv.setCompoundDrawablesWithIntrinsicBounds(bitmapDraw, null, tv.getCompoundDrawables()[2], null);
                        }

                        // Scales a mutable copy to newWidth by newHeight; for example, a 56px
                        // source and a 42px target give a scale of 0.75. max(…, 1) guards against
                        // a zero-sized bitmap.
                        private Bitmap getNewBitmap(Bitmap bitmap, int newWidth, int newHeight) {
                            Bitmap bitmapNew = bitmap.copy(bitmap.getConfig(), true);
                            int width = bitmapNew.getWidth();
                            int height = bitmapNew.getHeight();
                            float scaleWidth = (float) newWidth / MathUtils2.max(width, 1);
                            float scaleHeight = (float) newHeight / MathUtils2.max(height, 1);
                            Matrix matrix = new Matrix();
                            matrix.postScale(scaleWidth, scaleHeight);
                            return Bitmap.createBitmap(bitmapNew, 0, 0, width, height, matrix, true);
                        }

                        @Override
                        public void onLoadingFail(String imageUrl) {

                        }
                    });
                    leftDrawable = null;
                }

            }
        }

        tv.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null,
                rightDrawable, null);
        int drawablePadding = tv.getCompoundDrawablePadding();
        int countDrawable = 0;
        if (leftDrawable != null || !TextUtils.isEmpty(item.getLeftIconUrl())) {
            countDrawable += drawablePadding;
        }
        if (rightDrawable != null) {
            countDrawable += drawablePadding;
        }
        int drawableWidth = leftLos + rightLos + countDrawable;
        return drawableWidth;
    }

    /**
     * Fills the hidden view with the next item and switches; each early return clears mIsRunning,
     * so a later setDataList can start the loop again.
     */
    private void tryShowNext() {
        if (!mHasMeasureDone) {
            mIsRunning = false;
            return;
        }
        TextView nextTextView = (TextView) getNextView();
        SwitcherItemBean<RoomRankItem> nextData = getNextData(mCurrentIndex);
        if (null == nextData) {
            mIsRunning = false;
            return;
        }
        CharSequence currentText = ((TextView) getCurrentView()).getText();
        CharSequence nextText = nextData.mText;
        // getNextData has already moved mCurrentIndex at this point; with a single item, this
        // stops the loop once that item is on screen rather than animating it onto itself.
        if (TextUtils.equals(currentText.toString(), nextText) && mData.size() <= 1) {
            KLog.info(TAG, "cancel tryShowNext, currentText is equal nextText, and data size is less 1 !!!");
            mIsRunning = false;
            return;
        }
        // Sizes the incoming view before its text is set, so the in-animation end reads its final
        // width when working out the scroll delta.
        adjustTextViewWidth(nextTextView, nextData);
        nextTextView.setText(nextText);
        if (mOnShowCallback != null) {
            mOnShowCallback.onShowItem(nextData);
        }
        showNext();
    }

    /**
     * Called on the main thread with each item just before it animates in.
     */
    public interface OnShowCallback {
        /**
         * 设置下一页显示的数据
         *
         * @param data 下一页的数据
         */
        void onShowItem(SwitcherItemBean<RoomRankItem> data);
    }
}
