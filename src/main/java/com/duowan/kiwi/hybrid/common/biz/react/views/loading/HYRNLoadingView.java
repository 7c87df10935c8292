/*
 * Inflates the hybrid loading layout into itself and keeps references to the frame animation and
 * the tip text. It starts the animation visible as soon as it is built. The view swallows every
 * touch while it is shown.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.loading;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.biz.ui.FrameAnimationView;

public class HYRNLoadingView extends FrameLayout {
    public FrameAnimationView mFrameAnimationView;
    public TextView mLoadingTipView;

    public HYRNLoadingView(Context context) {
        super(context);
        View ltl = LayoutInflater.from(context).inflate(R.layout.layout_hybrid_loading, this, true);
        mFrameAnimationView = ltl.findViewById(R.id.loading);
        mLoadingTipView = ltl.findViewById(R.id.loading_tip);
        setAnimationVisible(true);
    }

    public void setAnimationVisible(boolean visible) {
        if (null != mFrameAnimationView) {
            mFrameAnimationView.setAnimationVisible(visible);
        }
    }

    public void setLoadingTip(String loadingTip) {
        // A null or empty tip is ignored, so the previous text stays on screen.
        if (!TextUtils.isEmpty(loadingTip) && null != mLoadingTipView) {
            mLoadingTipView.setText(loadingTip);
        }
    }

    /**
     * Returning true consumes every touch, so views underneath receive none while the loading view
     * covers them.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
