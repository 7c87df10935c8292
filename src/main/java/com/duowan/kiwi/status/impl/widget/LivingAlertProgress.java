/*
 * Shows a loading alert with a tips text and a spinning indicator. It uses its own layout but the
 * same background color and alert type, LivingProgress, as the network-change alert. setupView
 * runs from each constructor after the superclass is built. It inflates into this frame, makes the
 * view clickable so touches stop here, starts the indicator and hides the view.
 */
package com.duowan.kiwi.status.impl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.TypeDef;

/**
 * Description 关播加载
 */
public class LivingAlertProgress extends AlertFrameView implements AlertBase {
    public TextView mShowTips;


    public LivingAlertProgress(Context context, boolean isNeedBlackColorBackground) {
        super(context, isNeedBlackColorBackground);
        setupView(context);
    }

    public final void setupView(Context context) {
        setBackgroundColor(getResources().getColor(2131101458));
        LayoutInflater.from(context).inflate(2131494920, this, true);
        mShowTips = (TextView) findViewById(2131300316);
        setClickable(true);
        // rotating loading indicator
        View progressBar = findViewById(2131301651);

        // Rotates about the indicator's center, 360 degrees per 1000 ms, linear and repeating
        // without end, so the spin is one constant turn per second.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        progressBar.setAnimation(rotateAnimation);
        rotateAnimation.start();
        // Hidden at construction; callers make it visible.
        setVisibility(INVISIBLE);

    }

    @Override
    public void setParams(AlertId alertId) {
        super.setParams(alertId);
    }

    public LivingAlertProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public LivingAlertProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.LivingProgress;
    }

    @Override
    public View getAlert() {
        return this;
    }

}
