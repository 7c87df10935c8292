/*
 * Full-screen loading overlay. The constructor inflates a layout into this frame, keeps references
 * to its animation and tip views, and starts with the animation shown. Every touch that lands on
 * the overlay is consumed, so views behind it get none.
 */
package com.dallevex.live.rn.ui.loading;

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
        // Passing this as the parent with attach set to true places the inflated children directly
        // inside this frame. The returned view is therefore the frame itself.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_rn_loading_view, this, true);
        mFrameAnimationView = contentView.findViewById(R.id.frame_animation_view);
        mLoadingTipView = contentView.findViewById(R.id.tv_loading_tip);
        //默认显示加载动画
        setAnimationVisible(true);
    }

    /**
     * Returning true claims the whole gesture, so taps never reach the views underneath while
     * loading is shown.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //拦截触摸事件
        return true;
    }


    public void setLoadingTip(String loadingTip) {
        // A null or empty tip is ignored and leaves whatever text the layout or an earlier call
        // set.
        if (!TextUtils.isEmpty(loadingTip) && null != mLoadingTipView) {
            mLoadingTipView.setText(loadingTip);
        }
    }


    /**
     * 设置加载动画是否可见
     *
     * @param visible 是否可见
     */
    public void setAnimationVisible(boolean visible) {
        if (null != mFrameAnimationView) {
            mFrameAnimationView.setAnimationVisible(visible);
        }
    }
}
