/*
 * Ties animation to selection. Selecting plays the animation, and deselecting cancels it and
 * rewinds to the first frame. When immersive mode or global animation suppression is on and
 * forcing is off, only the plain selected state changes. Every constructor installs one shared
 * failure listener for animation load errors. Saved state is dropped: the save hook returns null
 * and the restore hook passes null to the parent. When the view becomes visible, a partly played
 * animation jumps to its last frame.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieListener;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import app.core.ThemeUtils;

public class SelecteableAnimationView extends KiwiAnimationView {

    public static final String TAG = "SelecteableAnimationView";

    /**
     * Logs the failure, and crashes only in debuggable builds through crashIfDebug.
     */
    public static final LottieListener<Throwable> DEFAULT_FAILURE_LISTENER = new LottieListener<Throwable>() {
        @Override
        public void onResult(@NonNull Throwable result) {
            KLog.error(TAG, result);
            ArkUtils.crashIfDebug(result, TAG + " setAnimation fail!!!!");
        }
    };

    public volatile boolean mIsForceShowAnim = false;
    public boolean mIsImmersiveMode = false;

    public SelecteableAnimationView(Context context) {
        super(context);
        setFailureListener(DEFAULT_FAILURE_LISTENER);
    }

    public SelecteableAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFailureListener(DEFAULT_FAILURE_LISTENER);
    }

    public SelecteableAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFailureListener(DEFAULT_FAILURE_LISTENER);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if(ArkValue.debuggable()) {
            KLog.debug(TAG, "onRestoreInstanceState");
        }
        // The incoming state is replaced with null, so the parent restores nothing.
        super.onRestoreInstanceState(null);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        if(ArkValue.debuggable()) {
            KLog.debug(TAG, "onSaveInstanceState");
        }
        // The parent's save still runs, but its result is discarded.
        super.onSaveInstanceState();
        return null;
    }

    
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == VISIBLE) {
            // Example: progress 0.4 when shown becomes 1, showing the final frame. Progress of
            // exactly 0 or 1 is left unchanged.
            if (getProgress() < 1.0f && getProgress() > 0.0f) {
                setProgress(1f);
            }
        }
    }

    public void setForceShowAnim(boolean isForceShowAnim) {
        mIsForceShowAnim = isForceShowAnim;
    }

    public void setIsImmersiveMode(boolean isImmersiveMode){
        mIsImmersiveMode = isImmersiveMode;
    }
    @Override
    public void setSelected(boolean selected) {
        if(ArkValue.debuggable()) {
            KLog.debug(TAG, "setSelected");
        }
        // Only this branch calls super.setSelected. The animation branch below leaves the view's
        // selected flag unchanged.
        if ((mIsImmersiveMode || ThemeUtils.isAnimationSuppressed()) && !mIsForceShowAnim) { //不使用动画效果，只显示普通的图片
            super.setSelected(selected);
        } else {
            if (selected) {
                playAnimation();
            } else {
                cancelAnimation();
                // Progress 0 returns the animation to its first frame after cancelling.
                setProgress(0);
            }
        }
    }

    /**
     * 无论使不使用动画效果都选中
     */
    public void setSelectedOnly(boolean selected){
        // Skips the animation logic entirely and sets only the selected flag.
        super.setSelected(selected);
    }
}
