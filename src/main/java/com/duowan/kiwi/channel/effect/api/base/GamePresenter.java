/*
 * Base for effect presenters that build their view lazily: the first getView calls onCreateView
 * and keeps the result. onAttach registers the presenter with ArkUtils before the animation, and
 * onDetach unregisters it afterwards. onDetach also drops the view, so the next getView builds a
 * new one; setView can supply a view instead.
 */
package com.duowan.kiwi.channel.effect.api.base;

import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;

/**
 * 所有礼物特效的父类，这里对生命周期进行了扩充
 *
 */
public abstract class GamePresenter<VIEW extends View> {
    public VIEW mView;

    @Nullable
    public VIEW getView() {
        if (mView == null) {
            mView = onCreateView();
        }
        return mView;
    }

    /**
     * 隐藏view
     */
    public void hideView() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    public abstract VIEW onCreateView();

    /**
     * @param isLandsape 是否横屏
     */
    public void onOrientationChanged(boolean isLandsape) {
    }

    /**
     * view动画开始之前
     */
    public void onAttach() {
        ArkUtils.register(this);
    }

    /**
     * view动画结束之后
     */
    public void onDetach() {
        ArkUtils.unregister(this);
        // Clearing the reference makes the next getView call onCreateView again rather than reuse
        // a view from the finished animation.
        mView = null;
    }

    public void setView(VIEW view) {
        this.mView = view;
    }
}
