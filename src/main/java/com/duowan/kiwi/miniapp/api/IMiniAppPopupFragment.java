/*
 * Declares the contract for a popup fragment. It combines the click, animation, size-change and
 * container interfaces with setters for blank-area clicks, cancelability and background
 * visibility, plus isShowing and dismiss for querying and closing it.
 */
package com.duowan.kiwi.miniapp.api;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;

import com.dallevex.kiwi.hyext.base.IMiniAppContainer;

public interface IMiniAppPopupFragment extends
        View.OnClickListener,
        Animation.AnimationListener,
        OnSizeChangeListener,
        IMiniAppContainer {

    /**
     * 动画状态的监听
     */
    interface OnAnimationFragmentListener {

        void onAnimationState(boolean isAnimationStop);
    }

    interface OnBlankAreaClickListener {
        /**
         * Receives the fragment itself, so one listener can serve several popups and tell which
         * one was tapped.
         */
        void onBlankAreaClick(IMiniAppPopupFragment fragment);
    }

    /**
     * 设置空白区域点击的监听
     */
    void setOnBlankAreaClickListener(@NonNull IMiniAppPopupFragment.OnBlankAreaClickListener listener);

    /**
     * 设置是否可以取消
     */
    void setCancelable(boolean cancelable);

    /**
     * 设置背景是可见还是不可见
     */
    void setBackgroundVisible(boolean show);

    /**
     * 判断当前fragment是否显示
     */
    boolean isShowing();

    /**
     * 隐藏当前fragment
     */
    void dismiss();
}
