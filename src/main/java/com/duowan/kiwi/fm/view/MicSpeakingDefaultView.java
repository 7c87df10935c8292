/*
 * Draws three overlapping gradient rings that pulse outward while someone is speaking, and hides
 * them once speaking stops. Construction runs setupSpeakingViews, which adds the rings and builds
 * one AnimatorSet that scales and fades them with staggered delays. startAnimation shows the
 * rings, starts the set if it is idle and posts a stop 2500 ms later, so each repeat call pushes
 * that stop back. stopAnimation instead waits for the current 2000 ms cycle to finish. Both
 * delayed messages go through mHandler to reallyStopAnimation, which cancels the set and hides the
 * rings. Ring size follows the meeting module's hasIntimacy flag, and startAnimation rebuilds the
 * rings when that flag changes.
 */
package com.duowan.kiwi.fm.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.dallevex.mtp.utils.WeakRefHandler;

import java.util.Arrays;

import app.core.ServiceCenter2;

public class MicSpeakingDefaultView extends FrameLayout {
    /**
     * Posted by startAnimation as a timeout; MSG_WHAT is posted by stopAnimation for the
     * cycle-aligned stop, and both are handled the same way.
     */
    public static final int MSG_STOP = 1002;
    public static final int MSG_WHAT = 1001;

    public static final int ANIMATOR_DURATION = 2000;
    /**
     * Its animators target the children present when it was built, so it has to be rebuilt
     * whenever the children are replaced.
     */
    public AnimatorSet mAnimatorSet;
    public int[] mColors;
    /**
     * Wall-clock time of the last actual start; stopAnimation uses it to find how far into the
     * 2000 ms cycle the rings are.
     */
    public long mStartTime;
    /**
     * hasIntimacy value used at the last setup; startAnimation compares it with the current value
     * to decide whether to rebuild at the other size.
     */
    public boolean openDoubleMicSize = false;

    public Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_WHAT:
                case MSG_STOP:
                    reallyStopAnimation();
                    break;
            }
            return false;
        }
    };
    public Handler mHandler = new WeakRefHandler(mCallback);

    public MicSpeakingDefaultView(Context context) {
        this(context, null);
    }

    public MicSpeakingDefaultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicSpeakingDefaultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupSpeakingViews();
    }

    /**
     * When hiding, each ring is also reset to alpha 0 and scale 1, so a later start begins from
     * the ring's resting state rather than mid-pulse.
     */
    private void setRippleVisibility(int visibility) {
        setVisibility(visibility);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (visibility != View.VISIBLE) {
                childView.setAlpha(0);
                childView.setScaleX(1.0f);
                childView.setScaleY(1.0f);
            }
            childView.setVisibility(visibility);
        }
    }

    /**
     * Expects exactly three children to exist; createChildAnimator calls getChildAt(childIndex), which
     * returns null for a missing index.
     */
    public final void initAnimatorSet() {
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(createChildAnimator(0),createChildAnimator(1),createChildAnimator(2));
    }

    /**
     * Each ring goes from alpha 1 to 0 and from scale 1 to 1.4 over 2000 ms and repeats forever.
     * Child childIndex starts after childIndex*666 ms, so the rings fire at 0, 666 and 1332 ms, spread about evenly
     * across the cycle.
     */
    public final ObjectAnimator createChildAnimator(int childIndex) {

        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.4f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.4f);

        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(getChildAt(childIndex), alpha, scaleX, scaleY);
        objectAnimator.setDuration(ANIMATOR_DURATION);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.setStartDelay(childIndex * 666);

        TimeInterpolator decelerateInterpolator = new AccelerateDecelerateInterpolator();
        objectAnimator.setInterpolator(decelerateInterpolator);
        return objectAnimator;
    }

    public final void setupSpeakingViews(){
        openDoubleMicSize = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasIntimacy();
        // Clearing first keeps the child count at three when setup runs again from startAnimation.
        removeAllViews();
        int size = BaseApp.gContext.getResources().getDimensionPixelSize(2131166230);
        int margin = BaseApp.gContext.getResources().getDimensionPixelSize(2131165570);
        if (openDoubleMicSize) {
            size = BaseApp.gContext.getResources().getDimensionPixelSize(2131166014);
            margin = BaseApp.gContext.getResources().getDimensionPixelSize(2131165438);
        }
        // All three rings share one size, top margin and horizontal centre, so they sit on top of
        // each other and differ only in animation phase.
        for (int i = 0; i < 3; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.setMargins(0, margin, 0, 0);
            View rippleView = new SpeakingView(getContext(), mColors);
            addView(rippleView, params);
        }

        // Rings stay transparent until the animator drives their alpha.
        resetChildViews();
        // A fresh set is needed because the old animators point at the views just removed.
        initAnimatorSet();
    }

    public final void resetChildViews() {
        int childCount = getChildCount();
        for (int in = 0; in < childCount; in++) {
            View childView = getChildAt(in);
            childView.setAlpha(0);
            childView.setScaleX(1.0f);
            childView.setScaleY(1.0f);
        }
    }

    public void stopAnimation() {
        // Schedules only when no cycle-aligned stop is pending and the rings are showing. The
        // delay runs to the next whole multiple of 2000 ms since mStartTime: 4700 ms elapsed gives
        // 4700 % 2000 = 700, so the delay is 1300 and the stop lands at 6000 ms.
        if (!mHandler.hasMessages(MSG_WHAT) && getVisibility() == View.VISIBLE) {
            long delay = ANIMATOR_DURATION - (System.currentTimeMillis() - mStartTime) % ANIMATOR_DURATION;
            KLog.info("stopAnimation", "delay=%d", delay);
            mHandler.sendEmptyMessageDelayed(MSG_WHAT, delay);
        }
    }

    public void reallyStopAnimation() {
        KLog.info("reallyStopAnimation");
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
        setRippleVisibility(View.INVISIBLE);
    }

    public void startAnimation(int[] color) {
        // A changed hasIntimacy flag cancels the running set and rebuilds the rings at the other
        // size before colours and visibility are applied.
        if( openDoubleMicSize != ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasIntimacy()) {
            if (mAnimatorSet != null) {
                mAnimatorSet.cancel();
            }
            setupSpeakingViews();
        }

        // A new start cancels any pending cycle-aligned stop.
        mHandler.removeMessages(MSG_WHAT);
        if (mAnimatorSet == null) {
            mColors = color;
            initAnimatorSet();
        } else if (mColors == null || !Arrays.equals(mColors, color)) {
            mColors = color;
            int childCount = getChildCount();
            for (int in = 0; in < childCount; in++) {
                SpeakingView childView = (SpeakingView)getChildAt(in);
                childView.setColors(mColors);
            }
        }

        setRippleVisibility(View.VISIBLE);
        mHandler.removeMessages(MSG_STOP);
        // Starting only when idle keeps mStartTime at the first start, so the phase that
        // stopAnimation computes matches the running cycle.
        if (!mAnimatorSet.isRunning()) {
            KLog.info("startAnimation");
            mAnimatorSet.start();
            mStartTime = System.currentTimeMillis();
        }

        mHandler.sendEmptyMessageDelayed(MSG_STOP, 2500);
    }


    /**
     * A single ring: a plain View whose background is an oval radial gradient built from the given
     * colours.
     */
    public static class SpeakingView extends View {

        public SpeakingView(Context context, int[] colors) {
            super(context);
            applyGradient(colors);
        }

        public void setColors(int[] colors) {
            applyGradient(colors);
        }

        /**
         * Each call builds a new drawable and replaces the background; the gradient radius comes
         * from an app dimension resource.
         */
        public final void applyGradient(int[] colors) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    colors);
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            gradientDrawable.setGradientRadius(BaseApp.gContext.getResources().getDimensionPixelSize(2131165682));
            setBackgroundDrawable(gradientDrawable);
        }
    }
}
