/*
 * Shows a loading alert with a tips text and a spinning indicator over a colored background, and
 * reports the LivingProgress alert type. Every constructor calls setupView after the superclass
 * constructor. setupView inflates the layout into this frame, picks up the views, starts the
 * rotation and leaves the view hidden until callers change its visibility.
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
 * Description 网络切换加载告警
 */
public class LivingAlertNetworkChange extends AlertFrameView implements AlertBase {
    public TextView mShowTips;


    public LivingAlertNetworkChange(Context context, boolean isNeedBlackColorBackground) {
        super(context, isNeedBlackColorBackground);
        setupView(context);
    }

    public final void setupView(Context context) {
        setBackgroundColor(getResources().getColor(2131101458));

        LayoutInflater.from(context).inflate(2131494919, this, true);
        mShowTips = (TextView) findViewById(2131300316);
        // rotating loading indicator
        View progressBar = findViewById(2131301651);

        // Pivot at the indicator's center; 0 to 360 degrees over 1000 ms with a linear
        // interpolator and infinite restart gives one steady turn per second.
        RotateAnimation rotateAnimation = new RotateAnimation(0,
                360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);

        progressBar.setAnimation(rotateAnimation);
        rotateAnimation.start();

        // Clickable, so touches on the alert are consumed here and don't reach the views beneath.
        setClickable(true);
        setVisibility(INVISIBLE);
    }

    @Override
    public void setParams(AlertId alertId) {
        super.setParams(alertId);
    }

    public LivingAlertNetworkChange(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public LivingAlertNetworkChange(Context context, AttributeSet attrs, int defStyleAttr) {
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
