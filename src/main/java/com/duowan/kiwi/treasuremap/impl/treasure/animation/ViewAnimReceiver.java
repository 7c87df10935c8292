/*
 * Keeps at most one tracked animation entry on a single view. Each start request wraps the
 * Animation in an AnimationEntry, and that entry replaces the stored one only when isSuperiorTo
 * accepts it, after the old animation is cleared. mAnimWrapper is the state shared by the start
 * methods and clearAnimation. Subclasses supply the hosting Activity.
 */
package com.duowan.kiwi.treasuremap.impl.treasure.animation;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import com.duowan.ark.util.KLog;

import org.jetbrains.annotations.NotNull;

import app.core.AnimationEntry;

/**
 * 视图动画接收者（接收者可实现动画的播放）
 *
 * @param <T> 视图控件
 */
public abstract class ViewAnimReceiver<T extends View> {

    public static final String TAG = "ViewAnimReceiver";

    /**
     * 视图控件，必须要有动画播放能力
     */
    public T mView;

    /**
     * 动画包装类，完成动画播放能力封装
     */
    public AnimationEntry mAnimWrapper;

    /**
     * 通过子类实现，将视图控件实例通过父类传递过来
     *
     * @param view 视图控件
     */
    public ViewAnimReceiver(@NotNull T view) {
        this.mView = view;
    }

    public abstract Activity getActivity();

    /**
     * 清除视图控件的当前动画
     */
    public void clearAnimation() {
        mView.clearAnimation();
        // Dropping the stored entry means the next start request is compared against null, not
        // against the animation just cleared.
        mAnimWrapper = null;
    }

    /**
     * @return 返回当前托管的视图控件
     */
    public T getView() {
        return mView;
    }

    /**
     * @return 若当前视图控件可见，返回true，否则返回false
     */
    public boolean isViewVisible() {
        return mView.getVisibility() == View.VISIBLE;
    }

    /**
     * 设置当前视图控件可见性
     *
     * @param visible 视图控件可见性
     */
    public void setViewVisible(boolean visible) {
        KLog.info(TAG, "setViewVisible >> %b", visible);
        mView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 为当前视图开始播放动画，其优先级为普通
     *
     * @param animation 当前即将播放的动画
     * @return 若动画成功播放，则返回true，否则返回false
     */
    public boolean startAnimation(Animation animation) {
        return startAnimation(new AnimationEntry(animation));
    }

    /**
     * 为当前视图开始播放动画，其优先级为高
     *
     * @param animation 当前即将播放的动画
     * @return 若动画成功播放，则返回true，否则返回false
     */
    public boolean startHighAnimation(Animation animation) {
        return startAnimation(new AnimationEntry(animation, ViewAnimPriority.High));
    }

    /**
     * Returns false and leaves the running animation untouched when isSuperiorTo rejects the new
     * entry, so the outcome rests entirely on AnimationEntry's comparison.
     */
    private boolean startAnimation(@NotNull AnimationEntry animWrapper) {
        if (animWrapper.isSuperiorTo(mAnimWrapper)) {
            // Order matters: clearAnimation sets mAnimWrapper to null, so the new entry must be
            // stored after this call, otherwise the field would stay null while the animation
            // runs.
            clearAnimation();
            mAnimWrapper = animWrapper;
            mView.startAnimation(mAnimWrapper.getAnimation());
            return true;
        }
        return false;
    }
}
