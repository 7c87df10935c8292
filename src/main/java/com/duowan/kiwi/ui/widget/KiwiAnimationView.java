/*
 * Wraps the Lottie animation view so that it renders in software mode, keeps loading and playback
 * exceptions from propagating, and turns off repeats on devices that LottieLowPerformanceHelper
 * reports as low performance. All three constructors run the same setup, and setRepeatCount is the
 * one place where the low-performance rule is applied.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.RenderMode;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.utils.LottieLowPerformanceHelper;

import java.io.InputStream;

public class KiwiAnimationView extends LottieAnimationView {

    public static final String TAG = "KiwiAnimationView";

    public KiwiAnimationView(Context context) {
        super(context);

        initAnimationView();
    }

    public KiwiAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAnimationView();
    }

    public KiwiAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAnimationView();
    }

    /**
     * Loading failures go to ArkUtils.crashIfDebug instead of Lottie's default failure handling.
     */
    public final void initAnimationView() {
        setRenderMode(RenderMode.SOFTWARE);
        setFailureListener(throwable -> ArkUtils.crashIfDebug(throwable, TAG));
    }

    @Override
    public void onAttachedToWindow() {
        // Any exception from attaching or from the repeat reset is swallowed without logging;
        // playAnimation below behaves the same way.
        try {
            if (LottieLowPerformanceHelper.INSTANCE.isLowPerformance()) {
                setRepeatCount(0);
            }
            super.onAttachedToWindow();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void playAnimation() {
        try {
            if (LottieLowPerformanceHelper.INSTANCE.isLowPerformance()) {
                setRepeatCount(0);
            }
            super.playAnimation();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void buildDrawingCache(boolean autoScale) {
        try {
            super.buildDrawingCache(autoScale);
        } catch (Exception e) {
            KLog.error(TAG, "buildDrawingCache Exception", e);
        }
    }

    @Override
    public void setAnimation(InputStream animationInputStream, @Nullable String cacheKey) {
        try {
            super.setAnimation(animationInputStream, cacheKey);
        } catch (Exception lialeExp) {
            ArkUtils.crashIfDebug(lialeExp, TAG);
        }
    }

    @Override
    public void setComposition(@NonNull LottieComposition composition) {
        try {
            super.setComposition(composition);
        } catch (Exception lialeExp) {
            ArkUtils.crashIfDebug(lialeExp, TAG);
        }
    }

    /**
     * The other overrides call setRepeatCount(0) through this method. A count of 0 means a single
     * play, so on low-performance devices every requested count, including an infinite one,
     * becomes one play.
     */
    @Override
    public void setRepeatCount(int count) {
        if (LottieLowPerformanceHelper.INSTANCE.isLowPerformance()) {
            super.setRepeatCount(0);
        } else {
            super.setRepeatCount(count);
        }
    }
}
