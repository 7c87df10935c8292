/*
 * Supplies the transaction animators for panels: entering slides up from below, and leaving fades
 * while moving downward.
 */
package com.duowan.kiwi.ui.channelpage.fragment;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;

import com.duowan.kiwi.ui.channelpage.unity.NodeVisible;

public abstract class BaseSlideUpFragment extends BaseAnimFragment implements Animation.AnimationListener {
    @Override
    public Animator getAnimator(boolean enter) {
        if (enter) {
            return NodeVisible.createSlideUpAnimator(getView(), true, null);
        } else {
            final View view = getView();
            // No exit animation when there is no view or it is already not VISIBLE, since there is
            // nothing on screen to fade out.
            if (null == view || view.getVisibility() != View.VISIBLE) {
                return null;
            }
            return NodeVisible.createVerticalFadeAnimator(getView(), false, null);
        }
    }
}
