/*
 * Shows a speed value as text plus a meter image and text color chosen from four bands. setSpeed
 * converts its integer input and updates only the text, while initSpeedMeter redraws from the
 * stored value, so callers set the speed first and redraw the meter after; initDate does both with
 * 0.
 */
package com.duowan.live.speed.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ParseUtil;

public class SpeedView extends FrameLayout {

    /**
     * 高清档速度下限，单位 Mbps
     */
    public static final float SPEED_HD = 1.5f;

    /**
     * 超清档速度下限，单位 Mbps
     */
    public static final float SPEED_SUPER = 3.0f;

    public float mSpeed;
    public TextView mSpeedValueTv;
    public ImageView mSpeedMeterIv;

    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.speed_view, this, true);
        initViews();
    }

    public final void initViews() {
        mSpeedValueTv = (TextView)findViewById(R.id.speed);
        mSpeedMeterIv = (ImageView)findViewById(R.id.speed_meter);
        initDate();
    }

    public float getSpeed() {
        return mSpeed;
    }


    public void initDate() {
        setSpeed(0);
        initSpeedMeter();
    }

    /**
     * Bands on mSpeed: 0 or below, below SPEED_HD, below SPEED_SUPER, and SPEED_SUPER or more; a
     * value exactly on a boundary takes the higher band, so 1.5 uses the HD image.
     */
    public void initSpeedMeter() {
        if (mSpeed <= 0) {
            mSpeedMeterIv.setImageResource(R.drawable.pure_play_icon_5);
            mSpeedValueTv.setTextColor(getResources().getColor(R.color.fillert));
        } else if (mSpeed < SPEED_HD) {
            mSpeedMeterIv.setImageResource(R.drawable.pure_play_icon_6);
            mSpeedValueTv.setTextColor(getResources().getColor(R.color.base_color));
        } else if (mSpeed < SPEED_SUPER) {
            mSpeedMeterIv.setImageResource(R.drawable.pure_play_icon_4);
            mSpeedValueTv.setTextColor(getResources().getColor(R.color.talkBar));
        } else {
            mSpeedMeterIv.setImageResource(R.drawable.pure_play_icon_7);
            mSpeedValueTv.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Computes bytesPerSecond * 8 / 1024 truncated to two decimals: 200 gives 200 * 100 = 20000, /
     * 1024 * 8 = 156.25, truncated to 156, / 100 = 1.56. The first product is int arithmetic, so
     * inputs above 21474836 wrap.
     */
    public final float bytesToMbps(int bytesPerSecond) {
        double box = 100d;
        double speedBps =  bytesPerSecond * 100 / 1024.0 * 8.0;
        speedBps = (int) speedBps;
        float mbps = (float)(speedBps / box);
        return mbps;
    }

    public void setSpeed(int bytesPerSecond) {
        mSpeed = bytesToMbps(bytesPerSecond);
        mSpeedValueTv.setText(ParseUtil.formatFloat(mSpeed));
    }
}
