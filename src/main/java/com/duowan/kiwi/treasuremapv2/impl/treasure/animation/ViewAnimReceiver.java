/*
 * Drives animations on one view while tracking a single current AnimationEntry. Both public start
 * methods wrap the Animation, one of them with High priority, and go through the private
 * startAnimation, which swaps in the new entry only when it is superior to the current one.
 * Subclasses supply the activity.
 */
package com.duowan.kiwi.treasuremapv2.impl.treasure.animation;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import com.duowan.ark.util.KLog;

import org.jetbrains.annotations.NotNull;

import com.duowan.kiwi.treasuremap.impl.treasure.animation.ViewAnimPriority;

import app.core.AnimationEntry;

/**
 * @描述 view动画接收者
 */
public abstract class ViewAnimReceiver<T extends View> {

    public static final String TAG = "ViewAnimReceiver";

    /** 承载动画的view */
    public T mView;

    /** 当前执行的动画 */
    public AnimationEntry mAnimWrapper;

    public ViewAnimReceiver(@NotNull T view) {
        mView = view;
    }

    /** 获取activity */
    public abstract Activity getActivity();

    public void clearAnimation() {
        mView.clearAnimation();
        mAnimWrapper = null;
    }

    public T getView() {
        return mView;
    }

    public boolean isViewVisible() {
        return (mView.getVisibility() == View.VISIBLE);
    }

    public void setViewVisible(boolean show) {
        KLog.info(TAG, "setViewVisible >> %b", show);
        mView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean startAnimation(Animation animation) {
        return startAnimation(new AnimationEntry(animation));
    }

    public boolean startHighAnimation(Animation animation) {
        return startAnimation(new AnimationEntry(animation, ViewAnimPriority.High));
    }

    private boolean startAnimation(@NotNull AnimationEntry wrapper) {
        // The current entry is null before any start and after clearAnimation; a rejected entry is
        // dropped and false is returned.
        if (wrapper.isSuperiorTo(mAnimWrapper)) {
            // Stops the outgoing animation and nulls the field before the new entry is stored.
            clearAnimation();
            mAnimWrapper = wrapper;
            mView.startAnimation(mAnimWrapper.getAnimation());
            return true;
        }
        return false;
    }
}
