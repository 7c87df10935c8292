/*
 * Base fragment for an animated panel. showView and hideView notify the visibility listener and
 * show or hide the fragment through a fragment transaction; when no transaction is available they
 * set the view's visibility directly. The transaction's animator comes from getAnimator, which
 * subclasses override, and the base version returns null. While an Animation reports to this
 * listener, isAnimating is true, the root view is disabled and show or hide requests are dropped.
 */
package com.duowan.kiwi.ui.channelpage.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.kiwi.ui.live.dynamic.DynamicallyRecyclableFragment;

/**
 * 简易动画基类，子类重写getAnimator方法来创建动画
 */
public abstract class BaseAnimFragment extends DynamicallyRecyclableFragment implements Animation.AnimationListener, AnimPanel {

    public OnVisibleListener mOnVisibleListener;
    /**
     * True from onAnimationStart until onAnimationEnd; while it is set, showView and hideView
     * return without any effect.
     */
    public boolean isAnimating;

    public void setOnVisibleListener(OnVisibleListener l) {
        mOnVisibleListener = l;
    }

    public void showView() {
        if(isAnimating()){
            return;
        }
        // On show the listener is told before the transaction runs; on hide the order is reversed.
        onFragmentShow();
        setFragmentVisible(true);
    }

    @Override
    public void hideView() {
        hideView(false);
    }

    public void hideView(boolean withAnim) {
        if(isAnimating()){
            return;
        }
        setFragmentVisible(false);
        onFragmentHide(withAnim);
    }

    private boolean isAnimating(){ return isAnimating; }

    @Override
    public void onAnimationStart(Animation animation) {
        isAnimating=true;
        // Disabling the root blocks interaction with it until onAnimationEnd enables it again.
        getView().setEnabled(false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        getView().setEnabled(true);
        isAnimating=false;
    }

    /**
     * Prefers a show or hide transaction, so the fragment framework asks onCreateAnimator for the
     * animation. commitAllowingStateLoss still commits after the state has been saved. Only when
     * there is no manager is the view set to VISIBLE or INVISIBLE directly, with no animation.
     */
    private void setFragmentVisible(boolean visible) {
        FragmentManager fragmentManager = getFragmentManager();
        if (null != fragmentManager) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (null != fragmentTransaction) {
                if (visible) {
                    fragmentTransaction.show(this);
                } else {
                    fragmentTransaction.hide(this);
                }

                fragmentTransaction.commitAllowingStateLoss();
                return;
            }
        }

        if (null != getView()) {
            getView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        final View root = getView();
        // With no root view there is nothing to animate, so the default animator is used instead.
        if (null == root) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
        return getAnimator(enter);
    }

    /**
     * Subclass hook where enter is true for show; the null default means no animation.
     */
    public Animator getAnimator(boolean enter) {
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    public void initViews(View rootView) {

    }

    public void onFragmentShow() {
        if (null != mOnVisibleListener) {
            mOnVisibleListener.onVisibleChanged(true);
        }
    }

    public void onFragmentHide(boolean withAnim) {
        if (null != mOnVisibleListener) {
            mOnVisibleListener.onVisibleChanged(false);
        }
    }

    /**
     * 按了返回键
     *
     * @return true表示处理了
     */
    @Override
    public boolean onBackKeyPressed() {
        // Back is consumed only while the fragment is shown: it hides without animation and
        // returns true. When the fragment is already hidden, the key is passed on.
        if (!isHidden()) {
            hideView(false);
            return true;
        } else {
            return false;
        }
    }

    public interface OnVisibleListener {
        void onVisibleChanged(boolean isShow);
    }
}
