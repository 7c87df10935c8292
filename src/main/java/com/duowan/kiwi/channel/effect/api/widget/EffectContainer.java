/*
 * Frame that lazily owns one full-size effect texture view. getEffectView creates it and adds it
 * invisible on first request, and clearEffectCache cancels, releases and removes it, which also
 * happens when the frame leaves the window. setBottomAlignWith bottom-aligns the frame inside a
 * ConstraintLayout parent, then either keeps the inherited auto-adjusting size or shrinks the
 * frame to fit above the aligned view's bottom.
 */
package com.duowan.kiwi.channel.effect.api.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.alphavideo.view.EffectTextureView;
import com.duowan.kiwi.ui.widget.AutoAdjustFrameLayout;

import app.core.DensityUtil2;
import app.core.MathUtils2;

/**
 * Desc: 进场动画容器
 */
public class EffectContainer extends AutoAdjustFrameLayout {
    public static final String TAG = "EnterEffectContainer";

    public EffectTextureView mEffectTextureView;

    public EffectContainer(@NonNull Context context) {
        super(context);
    }

    public EffectContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EffectContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the same instance until clearEffectCache runs; a new view starts at alpha 0, so
     * callers must make it visible themselves.
     */
    public EffectTextureView getEffectView() {
        if (mEffectTextureView == null) {
            KLog.info(TAG, "create texture view");
            EffectTextureView effectTextureView = new EffectTextureView(getContext());
            addView(effectTextureView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            effectTextureView.setAlpha(0);
            mEffectTextureView = effectTextureView;
        }
        return mEffectTextureView;
    }

    /**
     * Works when no view exists; the field is nulled either way, so the next getEffectView builds
     * a fresh view.
     */
    public void clearEffectCache() {
        KLog.info(TAG, "remove texture view");
        if (mEffectTextureView != null) {
            mEffectTextureView.setAlpha(0);
            mEffectTextureView.cancel();
            mEffectTextureView.release();
            removeView(mEffectTextureView);
        }
        mEffectTextureView = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearEffectCache();
    }

    /**
     * 根据对齐的 view 来调整特效的大小和位置
     */
    public void setBottomAlignWith(View aligned) {
        // Does nothing unless the layout params come from a ConstraintLayout parent.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
            constraintLayoutParams.bottomToBottom = aligned.getId();
            int alignedHeight = aligned.getBottom();
            int currentHeight = getScaleHeight() + constraintLayoutParams.bottomMargin;
            // The scaled height plus the bottom margin is the space needed. For example, screen
            // height 2000, ratio 1.5 and margin 100 give 2100; with an aligned bottom of 1800 the
            // frame becomes 1700 high and 2550 wide, with auto-adjust off. A zero bottom, as
            // before layout, keeps the default size.
            if (alignedHeight != 0 && currentHeight != 0 && currentHeight > alignedHeight) {
                constraintLayoutParams.height = alignedHeight - constraintLayoutParams.bottomMargin;
                constraintLayoutParams.width = (int) (constraintLayoutParams.height * getAutoAdjustHelper().getRatio());
                setAutoAdjust(false);
            } else {
                constraintLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                constraintLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                setAutoAdjust(true);
            }
            setLayoutParams(constraintLayoutParams);
        }
    }


    /**
     * Divides the screen height by the ratio capped at 1, so a ratio of 0.5 doubles it while any
     * ratio of 1 or more leaves it unchanged.
     */
    private int getScaleHeight() {
        return (int) (DensityUtil2.getScreenHeight() / MathUtils2.min(getAutoAdjustHelper().getRatio(), 1.0F));
    }
}
