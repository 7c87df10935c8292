/*
 * A FrameLayout that plays a speaking ripple: three radial-gradient circles that fade in and out
 * while growing to 1.5 times their size, started 650 ms apart and repeating. setRippleSize must be
 * called first, because it creates the three children and the AnimatorSet whose animators target
 * them. startAnimation shows the ripples, starts the set if it is not already running, and
 * schedules a stop 2100 ms later. Each further start clears pending stops and pushes that deadline
 * out, so the ripple continues while starts keep arriving. stopAnimation schedules a stop after a
 * delay taken from the current cycle. reallyStopAnimation cancels the set and hides everything.
 */
package com.duowan.kiwi.gangup.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.WeakRefHandler;

public class GangUpMicItemAnim extends FrameLayout {
    private static final String TAG = "GangUpMicItemAnim";

    /**
     * The length of one ripple cycle; with the 650 ms stagger, the third ripple first starts at
     * 1300 ms.
     */
    private static final int ANIMATOR_DURATION = 2000;
    private static final int MSG_WHAT = 1001;
    private static final int MSG_STOP = 1002;

    private int mRippleSize;
    /**
     * Set when the set actually starts; stopAnimation measures its delay from this.
     */
    private long mStartTime;
    private AnimatorSet mAnimatorSet;

    public GangUpMicItemAnim(Context context) {
        this(context, null);
    }

    public GangUpMicItemAnim(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GangUpMicItemAnim(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initRipples() {
        removeAllViews();
        // createRippleAnimator indexes children 0 to 2, so this count and those indexes must stay
        // in step.
        for (int i = 0; i < 3; ++i) {
            final FrameLayout.LayoutParams params = new LayoutParams(mRippleSize, mRippleSize);
            // Horizontal centring only; FrameLayout leaves the ripple at the top vertically.
            params.gravity = Gravity.CENTER_HORIZONTAL;
            // SpeakingView reads mRippleSize in its constructor, so the size must be stored before
            // the children are created, as setRippleSize does.
            addView(new SpeakingView(getContext()), params);
        }
        // Ripples start transparent at scale 1, so nothing shows before the animators run.
        resetRipples();
        initAnimatorSet();
    }

    private void initAnimatorSet() {
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(createRippleAnimator(0),
                createRippleAnimator(1),
                createRippleAnimator(2));
        // The set's duration applies to every child animator; here it matches their own 2000 ms.
        mAnimatorSet.setDuration(ANIMATOR_DURATION);
    }

    public void setRippleSize(final int size) {
        mRippleSize = size;
        // Calling this again removes the old ripples and builds new children and a new set.
        initRipples();
    }

    /**
     * 正在说话
     */
    class SpeakingView extends View {

        public SpeakingView(Context context) {
            super(context);
            initBackground();
        }

        private void initBackground() {
            // Two fully transparent stops and then an opaque one of the same colour, so each disc
            // is clear in the middle and solid toward the rim. The gradient radius is size / 1.5:
            // size 90 gives 60, so the oval's edge at 45 px sits three quarters along the gradient
            // and does not reach full opacity.
            int[] colors = new int[]{Color.parseColor("#0096CAFF"), Color.parseColor("#0096CAFF"), Color.parseColor("#FF96CAFF")};
            GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            background.setShape(GradientDrawable.OVAL);
            background.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            background.setGradientRadius((int) (mRippleSize / 1.5f));
            setBackground(background);
        }
    }

    private ObjectAnimator createRippleAnimator(final int index) {
        // Alpha goes 0 → 1 → 0 over each cycle and peaks at its midpoint, while the scale grows
        // from 1 to 1.5; RESTART jumps back to scale 1 and alpha 0 at each repeat.
        final PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f, 0f);
        final PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.5f);
        final PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.5f);

        final View rippleView = getChildAt(index);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(rippleView, alpha, scaleX, scaleY);
        animator.setDuration(ANIMATOR_DURATION);
        // Start delays are 0, 650 and 1300 ms for children 0, 1 and 2.
        animator.setStartDelay(index * 650); // 650 : 动画依次开始时间
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    private void resetRipples() {
        final int len = getChildCount();
        for (int i = 0; i < len; ++i) {
            final View child = getChildAt(i);
            child.setAlpha(0f);
            child.setScaleX(1f);
            child.setScaleY(1f);
        }
    }

    private void setRippleVisibility(int visibility) {
        setVisibility(visibility);
        final int len = getChildCount();
        for (int i = 0; i < len; ++i) {
            final View child = getChildAt(i);
            // When hiding, alpha and scale are reset as well, because a cancelled animator leaves
            // its views at whatever values they last had.
            if (visibility != View.VISIBLE) {
                child.setAlpha(0f);
                child.setScaleX(1f);
                child.setScaleY(1f);
            }
            child.setVisibility(visibility);
        }
    }

    public void startAnimation() {
        // Clearing both pending stops means a start always beats any stop requested earlier.
        mHandler.removeMessages(MSG_WHAT);
        mHandler.removeMessages(MSG_STOP);
        if (mAnimatorSet == null) {
            initAnimatorSet();
        }
        setRippleVisibility(View.VISIBLE);
        if (!mAnimatorSet.isRunning()) {
            KLog.info("startAnimation");
            mAnimatorSet.start();
            mStartTime = System.currentTimeMillis();
        }
        // 2000 + 100 = 2100 ms: the ripple stops by itself unless another start arrives within
        // that time.
        mHandler.sendEmptyMessageDelayed(MSG_STOP, ANIMATOR_DURATION + 100);
    }

    //按当前动画周期内已播放的时长延迟停止
    public void stopAnimation() {
        // Skipped if a delayed stop from an earlier call is still queued or the view is not
        // visible. The delay is the time already played in the current cycle: started 4500 ms ago
        // gives 4500 % 2000 = 500, so the stop runs in 500 ms.
        if (!mHandler.hasMessages(MSG_WHAT) && getVisibility() == View.VISIBLE) {
            long cost = (System.currentTimeMillis() - mStartTime) % ANIMATOR_DURATION;
            KLog.info("stopAnimation", "delay=%d", cost);
            mHandler.sendEmptyMessageDelayed(MSG_WHAT, cost);
        }
    }

    public void reallyStopAnimation() {
        KLog.info("reallyStopAnimation");
        // A null set means setRippleSize was never called; only the visibility change applies
        // then.
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
        // Hiding through setRippleVisibility resets each ripple, so the next start begins from
        // transparent at scale 1.
        setRippleVisibility(View.INVISIBLE);
    }

    public boolean isAnimationRunning() {
        return mAnimatorSet != null && mAnimatorSet.isRunning();
    }

    private Handler mHandler = new WeakRefHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // MSG_WHAT comes from stopAnimation and MSG_STOP from startAnimation's timeout;
                // both end in reallyStopAnimation.
                case MSG_WHAT:
                    reallyStopAnimation();
                    break;
                case MSG_STOP:
                    reallyStopAnimation();
                    break;
                default:
                    break;
            }
            return false;
        }
    });
}
