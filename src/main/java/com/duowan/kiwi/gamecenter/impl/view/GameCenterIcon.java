/*
 * A rounded, transparent CardView that shows either a plain game-center icon or a bubble icon with
 * a looping caption animation. setIconType switches which image is visible, and for the
 * game-center type it also stops and hides the caption. startAnim runs only when the text is
 * non-empty, the type is bubble, and both this view and its parent are visible. It sets
 * mIsAnimationIng, so a later setVisibility(VISIBLE) or onVisibleToUser restarts the loop. Hiding
 * the view or onInVisibleToUser only cancels the animators and keeps the flag; only closeAnim
 * clears it.
 */
package com.duowan.kiwi.gamecenter.impl.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gamecenter.impl.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.DensityUtil;

public class GameCenterIcon extends CardView {

    public static String TAG = GameCenterIcon.class.getSimpleName();
    public static final int ICON_TYPE_GAME_CENTER = 0;
    public static final int ICON_TYPE_BUBBLE = 1;
    public SimpleDraweeView mImageIcon;
    public SimpleDraweeView mImageBubbleIcon;
    public ImageView mImageContextBg;
    public TextView mTvContext;
    public AnimatorSet mAnimatorSet;
    public ObjectAnimator mAnimBg;
    public ObjectAnimator mAnimText;
    /**
     * True from a successful startAnim until closeAnim. cancelAnim leaves it set, so becoming
     * visible again restarts the loop.
     */
    public boolean mIsAnimationIng;
    public int mIconType = ICON_TYPE_GAME_CENTER;


    public GameCenterIcon(@NonNull Context context) {
        this(context, null);
    }

    public GameCenterIcon(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * setIconType must come after initAnimators, because for the game-center type it calls
     * closeAnim, which cancels the animators.
     */
    public GameCenterIcon(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.game_center_icon, this, true);
        setRadius(context.getResources().getDimension(R.dimen.rdc));
        setBackgroundColor(context.getResources().getColor(R.color.transparent_all));
        mImageIcon = (SimpleDraweeView) findViewById(R.id.iv_icon_game_center);
        mImageBubbleIcon = (SimpleDraweeView) findViewById(R.id.iv_icon_bubble);
        mImageContextBg = (ImageView) findViewById(R.id.iv_icon_bubble_bg);
        mTvContext = (TextView) findViewById(R.id.tv_icon_bubble_context);
        initAnimators();
        setIconType(ICON_TYPE_GAME_CENTER);
    }

    /**
     * Each cycle is 4000 ms with eight keyframes, so seven steps of about 571 ms. The background
     * slides up 12dp over two steps, holds, then slides back down while fading. The text fades in
     * over the same two steps and reaches 0 one step before the background does. The decelerate
     * interpolator bends the whole cycle, so early keyframes pass faster than later ones. Both
     * animators repeat forever, so the set itself never ends.
     */
    public final void initAnimators() {
        int translationY = DensityUtil.dp2px(12);
        final PropertyValuesHolder allAnimTrans = PropertyValuesHolder.ofFloat("translationY", translationY, translationY / 2f, 0, 0, 0, 0, translationY / 2f, translationY);
        final PropertyValuesHolder animAlpha1 = PropertyValuesHolder.ofFloat("alpha", 1f, 1f, 1f, 1f, 1f, 1f, 0.5f, 0f);
        final PropertyValuesHolder animAlpha2 = PropertyValuesHolder.ofFloat("alpha", 0f, 0.5f, 1f, 1f, 1f, 1f, 0f, 0);
        DecelerateInterpolator interpolator = new DecelerateInterpolator(1.5f);
        mAnimText = ObjectAnimator.ofPropertyValuesHolder(mTvContext, animAlpha2);
        mAnimText.setInterpolator(interpolator);
        mAnimText.setRepeatCount(ValueAnimator.INFINITE);
        mAnimText.setRepeatMode(ValueAnimator.RESTART);
        mAnimBg = ObjectAnimator.ofPropertyValuesHolder(mImageContextBg, allAnimTrans, animAlpha1);
        mAnimBg.setInterpolator(interpolator);
        mAnimBg.setRepeatCount(ValueAnimator.INFINITE);
        mAnimBg.setRepeatMode(ValueAnimator.RESTART);
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(mAnimBg, mAnimText);
        mAnimatorSet.setDuration(4000);
    }

    public SimpleDraweeView getImageIcon() {
        return mImageIcon;
    }

    public SimpleDraweeView getImageBubbleIcon() {
        return mImageBubbleIcon;
    }

    public void setText(String context) {
        if (mTvContext != null) {
            mTvContext.setText(context);
        }
    }

    /**
     * Hiding always stops the animators. Showing restarts them only if a loop was running before.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            if (mIsAnimationIng) {
                startAnim();
            }
        } else {
            cancelAnim();
        }
    }

    public void setIconType(int iconType) {
        mIconType = iconType;
        if (iconType == ICON_TYPE_GAME_CENTER) {
            mImageIcon.setVisibility(View.VISIBLE);
            mImageBubbleIcon.setVisibility(GONE);
            closeAnim();
        } else {
            mImageIcon.setVisibility(View.GONE);
            mImageBubbleIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels first so every start begins from the first keyframe. It then returns early with an
     * error log if any precondition fails, leaving mIsAnimationIng unchanged.
     */
    public void startAnim() {
        cancelAnim();
        if (TextUtils.isEmpty(mTvContext.getText())) {
            KLog.error(TAG, "startAnim icon content is null, return");
            return;
        }
        if (mIconType != ICON_TYPE_BUBBLE) {
            KLog.error(TAG, "startAnim icon type is not bubble, return");
            return;
        }
        if (getVisibility() != View.VISIBLE) {
            KLog.error(TAG, "startAnim view is not visible, return");
            return;
        }
        // The parent visibility check applies only when a parent View is attached.
        View parent = (View) getParent();
        if (parent != null && parent.getVisibility() != View.VISIBLE) {
            KLog.error(TAG, "startAnim parent view is not visible, return");
            return;
        }
        mIsAnimationIng = true;
        mImageContextBg.setVisibility(View.VISIBLE);
        mTvContext.setVisibility(View.VISIBLE);
        mAnimatorSet.start();
    }

    /**
     * Cancels both infinite child animators as well as the set that plays them.
     */
    public void cancelAnim() {
        mAnimBg.cancel();
        mAnimText.cancel();
        mAnimatorSet.cancel();
    }

    /**
     * Clears the running flag, so later visibility changes won't restart the loop, and hides the
     * caption views.
     */
    public void closeAnim() {
        mIsAnimationIng = false;
        cancelAnim();
        mImageContextBg.setVisibility(View.GONE);
        mTvContext.setVisibility(View.GONE);
    }

    /**
     * Restarts the loop only if startAnim succeeded earlier and closeAnim has not been called
     * since.
     */
    public void onVisibleToUser() {
        if (mIsAnimationIng) {
            startAnim();
        }
    }

    public void onInVisibleToUser() {
        cancelAnim();
    }
}
