/*
 * Small panel that shows bit rate, frame rate and resolution as text; the constructor inflates the
 * layout into this frame and each setter writes one text view.
 */
package com.dallevex.live.livefloating.view;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.live.livefloating.R;

public class LiveStateView extends FrameLayout {
    public static final String STRING_KBIT = "%d kbps";
    public static final int INT_KB = 1024;

    public TextView mBitRate;
    public TextView mFrameRate;
    public TextView mResolutionTv;

    public LiveStateView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.living_state_view, this, true);
        mBitRate = view.findViewById(R.id.live_bit_rate);
        mFrameRate = view.findViewById(R.id.live_frame_rate);
        mResolutionTv = view.findViewById(R.id.resolution);
    }

    /**
     * 展示码率
     */
    public void setBitRate(int bitRate) {
        // The value is printed unchanged, so a bitRate of 1500 shows as "1500 kbps".
        mBitRate.setText(String.format(STRING_KBIT, bitRate));
    }

    /**
     * 展示帧率
     */
    public void setFrameRate(int frameRate) {
        mFrameRate.setText(String.valueOf(frameRate));
    }

    /**
     * 设置分辩率
     */
    public void setResolution(Point point) {
        // A point of (1280, 720) shows as "1280*720"; point must not be null.
        mResolutionTv.setText(point.x + "*" + point.y);
    }

}
