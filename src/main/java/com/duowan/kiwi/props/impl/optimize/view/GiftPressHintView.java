/*
 * Shows a finger image that slides in from the left while growing, and after a delay slides right
 * while shrinking and is set GONE. Whether it has been shown is read from Config storage on each
 * attach. A dynamic config flag, read at the same time, decides whether showing it marks it shown
 * for good. show is the entry point: it runs animateShow and posts mRunnable, which runs
 * animateHide.
 */
package com.duowan.kiwi.props.impl.optimize.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.dallevex.mtp.utils.Config;

import app.core.ServiceCenter2;

/**
 * 礼物面板长按提示view
 *
 */
public class GiftPressHintView extends ImageView {

    /**
     * Stored under GIFT_PRESS_HINT_KEY; once true, show does nothing.
     */
    public boolean mHasShow = false;
    public static final String GIFT_PRESS_HINT_KEY = "gift_press_hint_key";

    /**
     * When true, the default, the shown flag is never set, so the hint appears on every show call.
     */
    public boolean mPressHintAlways = true;

    public GiftPressHintView(Context context) {
        super(context);
    }

    public GiftPressHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftPressHintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            animateHide();
        }

    };

    public final void animateHide() {
        // Moves right by the view's width while scaling to zero over 800 ms. GONE is applied only
        // when the animation ends, so the view stays visible while shrinking.
        ObjectAnimator translation = ObjectAnimator.ofFloat(this, "translationX", getWidth());
        ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat("scaleX", 1, 0),
                PropertyValuesHolder.ofFloat("scaleY", 1, 0));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translation, scale);
        set.setTarget(this);
        set.setDuration(800);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(View.GONE);
            }
        });
        set.start();

    }

    public final void animateShow() {
        setImageResource(R.drawable.ic_view_finger);
        // Starts a panel width to the left at scale zero and arrives at its laid-out position at
        // full size; it becomes VISIBLE when the animation starts.
        ObjectAnimator translation = ObjectAnimator.ofFloat(this, "translationX",
                -getResources().getDimensionPixelOffset(R.dimen.chat_bar_gift_panel_width), 0);
        ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat("scaleX", 0, 1),
                PropertyValuesHolder.ofFloat("scaleY", 0, 1));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translation, scale);
        set.setTarget(this);
        set.setDuration(800);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setVisibility(View.VISIBLE);
            }
        });
        set.start();

    }

    public void configShow() {
        // Writing only on the first call avoids repeated storage writes.
        if (mHasShow) {
            return;
        }
        mHasShow = true;

        Config config = Config.getInstance(getContext());
        config.setBoolean(GIFT_PRESS_HINT_KEY, mHasShow);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Config config = Config.getInstance(getContext());
        // Reloaded on every attach, so the in-memory flag follows what is stored.
        mHasShow = config.getBoolean(GIFT_PRESS_HINT_KEY, false);

        IDynamicConfigModule configModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        mPressHintAlways = configModule.getBoolean("key_gift_optimize_press_hint", true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BaseApp.removeRunOnMainThread(mRunnable);
    }

    public void show() {
        if (mHasShow) {
            return;
        }

        if (!mPressHintAlways) {
            configShow();
        }

        animateShow();
        // 3800 ms leaves the hint on screen for 3000 ms after its 800 ms entrance before hiding
        // begins.
        postDelayed(mRunnable, 3800);
    }
}
