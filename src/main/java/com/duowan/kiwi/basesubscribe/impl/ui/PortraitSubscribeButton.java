/*
 * A portrait-layout subscribe control: a rounded-corner FrameLayout that stacks an inflated
 * KiwiButton under a centred tick animation view, with the container's selected state standing for
 * "subscribed". setFavorSelected decides whether to play the tick animation or switch appearance
 * straight away. The animation's start and end listeners, playAnimation and resetUi all converge
 * on updateVisibility or setSubscribeEnable. These hide or show the control and report to the
 * optional, null-checked visibility, animation-end, enable and subscribe-change callbacks.
 * onVisibleToWindow and stopAnimation keep a visibility flag that decides whether the tick may
 * play at all, and the presenter is bound on attach and unbound on detach.
 */
package com.duowan.kiwi.basesubscribe.impl.ui;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStateView;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStateView.IArgentPortraitSubscribeStateView;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStateView.IArgentPortraitSubscribeStateView.ArgentSubscribeAnimationEnd;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStateView.IArgentPortraitSubscribeStateView.ArgentSubscribeChangeCallback;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStateView.IArgentPortraitSubscribeStateView.ArgentSubscribeEnableCallback;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStateView.IArgentSubscribeStateView;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStateView.IArgentSubscribeStateView.ArgentVisibilityListener;
import com.duowan.kiwi.basesubscribe.impl.R;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.ColorUtils3;
import app.core.ServiceCenter2;

public class PortraitSubscribeButton extends FrameLayout implements ISubscribeStateView, IArgentSubscribeStateView, IArgentPortraitSubscribeStateView {

    public static final String TAG = "PortraitSubscribeButton";

    public KiwiButton mSubscribeButton;
    public KiwiAnimationView mTickAnimtion;
    public ArgentVisibilityListener mArgentListener;
    public ArgentSubscribeAnimationEnd mArgentAnimationEndListener;
    public ArgentSubscribeEnableCallback mArgentSubscribeEnableCallback;
    public ArgentSubscribeChangeCallback onArgentSubscribeChangeCallback;
    public Paint mPaint;
    public Path mPath;
    /**
     * Only stored and returned here; it starts as true until changeLivePushStatus overrides it.
     */
    public boolean mIsOpenLivePush = true;

    @Override
    public void changeLivePushStatus(boolean isOpenLivePush) {
        mIsOpenLivePush = isOpenLivePush;
    }

    @Override
    public boolean isOpenLivePush() {
        return mIsOpenLivePush;
    }

    @Override
    public void setIsTVRoom(boolean isTVRoom) {

    }

    public SubscribeStatePresenter mSubscribePresenter;
    public boolean mShowOnlySubscribe = false;
    /**
     * Makes the first setFavorSelected call skip the animation, so an already-subscribed state
     * restored on load shows without a tick; the flag is cleared at the end of every call that
     * does not return early.
     */
    public boolean mFirstSetFavor = true;
    /**
     * Set when the tick starts and cleared by updateVisibility's hiding branch or by
     * stopAnimation, which only resets the UI while this is true.
     */
    public boolean mAnimationing = false;//动画播放中
    public static final int PADDING_LEFT_SUBSCRIBE_CLOSE = DensityUtil.dip2px(BaseApp.gContext, 9);
    public static final int PADDING_LEFT_SUBSCRIBE_OPEN = DensityUtil.dip2px(BaseApp.gContext, 5);

    /**
     * Set by onVisibleToWindow and cleared by stopAnimation; playAnimation animates only while
     * this is true and otherwise jumps to the final state.
     */
    public boolean mVisibleToWindow = false;

    public PortraitSubscribeButton(Context context) {
        super(context);
        initViews();
    }

    public PortraitSubscribeButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PortraitSubscribeButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Called by every constructor, so the presenter, views and listener exist before attach binds
     * the presenter.
     */
    public final void initViews() {
        mSubscribePresenter = new SubscribeStatePresenter(this);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ColorUtils3.getColor(R.color.hr_transparent));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mPath = new Path();
        // Inflated with a null root, so the layout root's own params are not applied and addView
        // supplies the container's default params instead.
        mSubscribeButton = (KiwiButton) LayoutInflater.from(getContext()).inflate(R.layout.fb_subscribe_portrait_state_layout, null);
        mSubscribeButton.setText(R.string.subscribe);
        mTickAnimtion = new KiwiAnimationView(getContext());
        // The tick is sized kiwi_button_height wide by kiwi_spacing_multi2x tall and centred over
        // the button.
        LayoutParams layoutParams = new LayoutParams((int) getResources().getDimension(R.dimen.kiwi_button_height),
                (int)getResources().getDimension(R.dimen.kiwi_spacing_multi2x));
        layoutParams.gravity = Gravity.CENTER;
        mTickAnimtion.setLayoutParams(layoutParams);
        // INVISIBLE rather than GONE keeps the tick measured and laid out, so it can start without
        // a relayout.
        mTickAnimtion.setVisibility(View.INVISIBLE);
        mTickAnimtion.setAnimation("anim/live_room_game_sub_suc.json");
        setBackgroundResource(R.drawable.bg_live_game_portrait_subscribe_button);
        addView(mSubscribeButton);
        // Added after the button so the tick draws on top of it.
        addView(mTickAnimtion);
        initAnimationListener();
    }

    public final void initAnimationListener() {
        // The start callback hides the text button and marks the control subscribed. The end
        // callback hands off to updateVisibility, and the cancel callback re-enables the control
        // that playAnimation disabled.
        mTickAnimtion.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mSubscribeButton.setVisibility(View.GONE);
                setSelected(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                updateVisibility();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                KLog.info(TAG, "mHeartAnimView onAnimationCancel");
                setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // clip the children to rounded corners
        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        // The clip path is rebuilt on every draw from the current canvas size, so a resize needs
        // no extra handling and the tick is clipped too.
        float radius = getResources().getDimension(R.dimen.icon_radius_small_common);
        mPath.reset();
        mPath.addRoundRect(rectF, radius, radius, Path.Direction.CCW);
        canvas.clipPath(mPath);
        super.dispatchDraw(canvas);
    }

    @Override
    public void setShowOnlySubScribe(boolean show) {
        mShowOnlySubscribe = show;
    }

    @Override
    public void setFavorSelected(boolean isSelected) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setFavorSelected, isSelected:%s", isSelected);
        }

        // Animates only for a real unsubscribed-to-subscribed change after the first call while
        // shown. For example, with selected false, isSelected true, mFirstSetFavor false and
        // isShown true, it plays; if any of these fails, the direct branch runs.
        if (!isFavorSelected() && isSelected && !mFirstSetFavor && isShown()) {
            playAnimation();
        } else {
            // Computed before setSelected changes the state, so the subscribe-change callback
            // fires only when the value actually flips.
            boolean isChanged = isSelected() != isSelected;
            // In only-subscribe mode the control stays visible and toggles between the cancel
            // label and background and the normal ones. Returning here leaves mFirstSetFavor set,
            // so while this mode holds, the animation branch above stays closed.
            if (mShowOnlySubscribe) {
                KLog.info(TAG, "setFavorSelected fail accompany room  only support subscribe");
                mSubscribeButton.setText(isSelected ? R.string.cancel_subscribe : R.string.subscribe);
                setBackgroundResource(isSelected ? R.drawable.bg_live_game_portrait_subscribe_cancel : R.drawable.bg_live_game_portrait_subscribe_normal);
                if (isChanged) {
                    notifySubscribeChange(isSelected);
                }
                setSelected(isSelected);
                return;
            } else if (isSelected) {
                setVisibility(View.GONE);
                if (mArgentListener != null) {
                    mArgentListener.setVisible(false);
                }
            }
            if (isChanged) {
                notifySubscribeChange(isSelected);
            }
            setSelected(isSelected);
        }
        mFirstSetFavor = false;
    }

    public final void notifySubscribeChange(boolean isSubscribed){
        if (onArgentSubscribeChangeCallback != null) {
            onArgentSubscribeChangeCallback.onSubscribeChange(isSubscribed);
        }
    }

    @Override
    public boolean isFavorSelected() {
        return isSelected();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unbindValue in onDetachedFromWindow, so the presenter is bound only while
        // the view is attached.
        mSubscribePresenter.bindValue();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mSubscribePresenter.unbindValue();
    }

    public void playAnimation() {
        if (mVisibleToWindow) {
            // Only a manual subscription gets the tick; other sources mark the control selected
            // and go straight to the final visibility.
            if (ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().isSubscribeFromManual()) {
                mAnimationing = true;
                mTickAnimtion.setVisibility(View.VISIBLE);
                mTickAnimtion.playAnimation();
                // Disabled while the tick plays, which blocks repeated taps; the cancel listener
                // or resetUi enables it again.
                setEnabled(false);
            } else {
                setSelected(true);
                updateVisibility();
            }
        } else {
            resetUi();
        }
    }

    /**
     * Snaps to the subscribed end state when the animation cannot be shown. Cancelling a running
     * tick fires onAnimationCancel, and setSubscribeEnable(false) then hides the control and
     * reports it disabled.
     */
    public final void resetUi() {
        if (mTickAnimtion != null && mTickAnimtion.isAnimating()) {
            mTickAnimtion.cancelAnimation();
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, this + " ------set ui again------");
        }
        setSelected(true);
        setEnabled(true);
        setSubscribeEnable(false);
        mTickAnimtion.setVisibility(View.INVISIBLE);
    }

    /**
     * Shared by the animation's end callback and the non-manual path of playAnimation. Whichever
     * branch runs, it then reports subscribed as true and signals the animation end.
     */
    public final void updateVisibility() {
        if (mShowOnlySubscribe) {
            mTickAnimtion.setVisibility(View.VISIBLE);
            setVisibility(View.VISIBLE);
            if (mArgentListener != null) {
                mArgentListener.setVisible(true);
            }
        } else {
            mTickAnimtion.setVisibility(View.INVISIBLE);
            mAnimationing = false;
            setVisibility(View.GONE);
            if (mArgentListener != null) {
                mArgentListener.setVisible(false);
            }
        }
        notifySubscribeChange(true);
        if (mArgentAnimationEndListener != null) {
            mArgentAnimationEndListener.onAnimationEnd();
        }
    }

    @Override
    public void setArgentVisibility(ArgentVisibilityListener visibilityListener) {
        this.mArgentListener = visibilityListener;
    }

    @Override
    public void setArgentSubscribeAnimationEnd(ArgentSubscribeAnimationEnd argentAnimationEnd) {
        this.mArgentAnimationEndListener = argentAnimationEnd;
    }

    /**
     * Keeps enabled state and visibility in step. The inner button is restored on enable because
     * the animation start set it to GONE.
     */
    @Override
    public void setSubscribeEnable(boolean enable) {
        setEnabled(enable);
        setVisibility(enable ? View.VISIBLE : View.GONE);
        if (enable) {
            mSubscribeButton.setVisibility(View.VISIBLE);
        }
        if (mArgentListener != null) {
            mArgentListener.setVisible(enable);
        }
        if (mArgentSubscribeEnableCallback != null) {
            mArgentSubscribeEnableCallback.onEnable(enable);
        }
    }

    @Override
    public void onVisibleToWindow() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, this + " ------visible------");
        }
        mVisibleToWindow = true;
    }

    @Override
    public void stopAnimation() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, this + " ------hide------");
        }
        // If a tick is mid-play when the control is hidden, resetUi jumps to the final state
        // instead of letting the animation finish unseen.
        mVisibleToWindow = false;
        if (mAnimationing) {
            resetUi();
            mAnimationing = false;
        }
    }

    @Override
    public void setArgentSubscribeEnableCallback(ArgentSubscribeEnableCallback enableCallback) {
        this.mArgentSubscribeEnableCallback = enableCallback;
    }

    @Override
    public void setOnArgentSubscribeChangeCallback(ArgentSubscribeChangeCallback argentSubscribeChangeCallback) {
        this.onArgentSubscribeChangeCallback = argentSubscribeChangeCallback;
    }
}
