/*
 * Shows a speaking indicator: a frame alert that inflates its layout over a background color,
 * starts the frame animation of the image in that layout and starts hidden. It reports the
 * LivingSpeaking alert type, and every constructor runs setupView after the superclass
 * constructor. Unlike the loading alerts, it isn't made clickable.
 */
package com.duowan.kiwi.status.impl.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.TypeDef;

/**
 * Description 连麦状态的发言盒子
 */
public class LivingAlertSpeaking extends AlertFrameView implements AlertBase {

    public LivingAlertSpeaking(Context context, boolean isNeedBlackColorBackground) {
        super(context, isNeedBlackColorBackground);
        setupView(context);
    }

    public final void setupView(Context context) {
        setBackgroundColor(getResources().getColor(2131101451));
        LayoutInflater.from(context).inflate(2131494921, this, true);
        ImageView imageView = (ImageView) findViewById(2131302634);
        // The cast requires the image's drawable to be an AnimationDrawable: any other drawable
        // makes the cast throw ClassCastException, and a missing drawable makes start fail.
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        drawable.start();
        setVisibility(INVISIBLE);
    }

    @Override
    public void setParams(AlertId alertId) {
        super.setParams(alertId);
    }

    public LivingAlertSpeaking(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public LivingAlertSpeaking(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.LivingSpeaking;
    }

    @Override
    public View getAlert() {
        return this;
    }

}
