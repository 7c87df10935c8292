/*
 * Plays a one-shot "bloom" burst of images radiating from the centre of this FrameLayout.
 * startBloom picks a major or minor pattern, and each pattern calls runAnimation once per slot.
 * runAnimation lazily creates that slot's centred image view and its fade-and-translate
 * AnimationSet, then hands off to a BloomTask. Each BloomTask replays the slot's animation on a
 * shared main-looper Handler until its repeat count is reached. Detaching the view clears every
 * pending task from that Handler.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.ArrayUtils2;
import app.core.MathUtils2;

/**
 * 一键爆灯的动效
 */
@Deprecated
public class BlossomView extends FrameLayout {

    /**
     * One scheduled chain of replays for a single slot. It reposts itself on mHandler until runs
     * reaches repeatCount.
     */
    public class BloomTask implements Runnable {

        public final int index;
        public final int repeatCount;
        public final long startDelay;
        public final long interval;

        public int runs;

        public BloomTask(int index, int repeatCount, long delay, long interval) {
            this.index = index;
            this.repeatCount = repeatCount;
            this.startDelay = delay;
            this.interval = interval;

        }

        @SuppressLint("AvoidExMethodDefaultNull")
        public void startBloom() {
            // Hides the slot before the first delayed run, so it stays invisible during
            // startDelay. This relies on runAnimation having already created the view at this
            // index.
            ArrayUtils2.get(mViews, this.index, null).setVisibility(View.GONE);
            mHandler.postDelayed(this, startDelay);
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public void run() {
            // Once the view is removed from its parent the chain stops here, because nothing is
            // reposted.
            if (getParent() == null) {
                return;
            }
            Animation animation = ArrayUtils2.get(mAnimations, this.index, null);
            ArrayUtils2.get(mViews, this.index, null).setVisibility(View.VISIBLE);
            ArrayUtils2.get(mViews, this.index, null).startAnimation(animation);

            // runs starts at 0 and counts each execution. With repeatCount 10, D 208 and interval
            // 125, the slot runs 10 times, each start 333 ms after the previous one.
            if (++runs < repeatCount) {
                mHandler.postDelayed(this, animation.getDuration() + interval);
            }
        }
    }

    public static final String TAG = "BlossomView";

    /**
     * Slot count, matching the 11 rows of mAnimDetail. D is the duration in milliseconds of each
     * slot's animation set.
     */
    public final int SIZE = 11;
    public final long D = 208L;

    /**
     * Pixel size of 12dp, the unit used by mAnimDetail.
     */
    public int mSizeUnit;

    public Handler mHandler;
    public SimpleDraweeView[] mViews;
    public Animation[] mAnimations;
    public int mViewSize;

    // per view: {fromX, fromY, toX, toY} in size units
    public int[][] mAnimDetail = new int[][]{
            {0, 0, 0, 0},
            {-12, -6, -40, -20},
            {-20, -20, -60, -60},
            {0, -12, 3, -60},
            {15, -15, 52, -52},
            {12, -6, 40, -20},
            {-16, -8, -50, -25},
            {-16, -16, 40, -40},
            {1, -28, 4, -76},
            {16, -16, 60, -60},
            {16, -8, 50, -25},

    };



    public BlossomView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public BlossomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BlossomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private SimpleDraweeView getImageView(int pos) {
        // Views are created once per slot, sized mViewSize square and centred, then reused by
        // later calls.
        if (ArrayUtils2.get(mViews, pos, null) == null) {
            SimpleDraweeView image = new SimpleDraweeView(getContext());
            FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(mViewSize, mViewSize, Gravity.CENTER);
            image.setLayoutParams(params);
            addView(image);
            ArrayUtils2.set(mViews, pos, image);
        }
        return ArrayUtils2.get(mViews, pos, null);
    }

    private void initViews(Context context) {
        mViews = new SimpleDraweeView[SIZE];
        mAnimations = new Animation[SIZE];
        mSizeUnit = context.getResources().getDimensionPixelSize(R.dimen.dimen_12dp);
        mViewSize = context.getResources().getDimensionPixelSize(R.dimen.size_78dp);
    }

    /**
     * A single main-looper Handler is shared by all tasks, so onDetachedFromWindow can cancel them
     * together.
     */
    private void realRunAnimation(int pos, int times, long delay, long interval) {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // A new task is created on every call. Calling startBloom again while a burst is running
        // therefore starts a second chain on the same view and animation.
        new BloomTask(pos, times, delay, interval).startBloom();
    }


    @SuppressLint("AvoidExMethodDefaultNull")
    private void runAnimation(Uri uri, int pos, int times, long delay, long interval) {
        SimpleDraweeView image = getImageView(pos);

        // The set is built once per slot and cached. Its listener captures pos, so it always hides
        // the view for this slot.
        if (ArrayUtils2.get(mAnimations, pos, null) == null) {
            AnimationSet set = new AnimationSet(true);
            set.setInterpolator(new AccelerateDecelerateInterpolator());

            AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
            alpha.setFillAfter(false);

            int[] values = ArrayUtils2.get(mAnimDetail, pos, null);
            // RELATIVE_TO_SELF multiplies by the view's own size, so dividing by mViewSize turns
            // units into pixels. For example, with a 12dp unit and a 78dp view, fromX -12 gives
            // -12*12/78 ≈ -1.85 widths, which is -144dp. The divisor passes through
            // MathUtils2.nonZero with fallback 1.
            float xfromDelta = ArrayUtils2.getInt(values, 0, 0) * 1.0f * mSizeUnit / MathUtils2.nonZero(mViewSize, 1);

            float yfromDelta = ArrayUtils2.getInt(values, 1, 0) * 1.0f * mSizeUnit / MathUtils2.nonZero(mViewSize, 1);
            float xtoDelta = ArrayUtils2.getInt(values, 2, 0) * 1.0f * mSizeUnit / MathUtils2.nonZero(mViewSize, 1);
            float ytoDelta = ArrayUtils2.getInt(values, 3, 0) * 1.0f * mSizeUnit / MathUtils2.nonZero(mViewSize, 1);

            TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, xfromDelta,
                Animation.RELATIVE_TO_SELF, xtoDelta,
                Animation.RELATIVE_TO_SELF, yfromDelta,
                Animation.RELATIVE_TO_SELF, ytoDelta
            );
            translate.setFillAfter(false);

            set.addAnimation(alpha);
            set.addAnimation(translate);
            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    KLog.error(TAG, "");
                }

                @SuppressLint("AvoidExMethodDefaultNull")
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Because fillAfter is false on both children, hiding here keeps the image
                    // from reappearing at rest between repeats.
                    ArrayUtils2.get(mViews, pos, null).setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Setting the duration on the set applies it to both the alpha and translate children.
            set.setDuration(D);
            ArrayUtils2.set(mAnimations, pos, set);
        }
        // The URI is applied on every call, even when the view and animation are cached.
        image.setImageURI(uri);
        realRunAnimation(pos, times, delay, interval);
    }

    /**
     * Uses ten slots, started about 62 ms apart, each replaying 10 times.
     */
    private void runMajor(Uri uri) {
        runAnimation(uri, 7, 10, 0, 125);
        runAnimation(uri, 1, 10, 62, 125);
        runAnimation(uri, 5, 10, 125, 125);
        runAnimation(uri, 3, 10, 187, 125);
        runAnimation(uri, 6, 10, 250, 125);
        runAnimation(uri, 10, 10, 312, 125);
        runAnimation(uri, 2, 10, 375, 125);
        runAnimation(uri, 4, 10, 437, 125);
        runAnimation(uri, 8, 10, 500, 125);
        runAnimation(uri, 9, 10, 562, 125);
    }

    /**
     * Uses four slots with uneven start delays, each replaying 5 times.
     */
    private void runMinor(Uri uri) {
        runAnimation(uri, 1, 5, 0, 125);
        runAnimation(uri, 2, 5, 83, 125);
        runAnimation(uri, 3, 5, 250, 125);
        runAnimation(uri, 5, 5, 416, 125);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes every pending BloomTask. Animations already running on views are not cancelled
        // here.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void startBloom(@Nullable Uri uri, boolean isMajor) {
        // A null URI starts nothing.
        if (uri == null) {
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "startBloom major=" + isMajor);
        }
        if (isMajor) {
            runMajor(uri);
        } else {
            runMinor(uri);
        }
    }
}
