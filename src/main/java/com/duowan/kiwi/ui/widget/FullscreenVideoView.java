/*
 * A VideoView that takes the full size its parent offers instead of the size VideoView works out
 * from the video.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullscreenVideoView extends VideoView {

    public FullscreenVideoView(Context context) {
        super(context);
    }

    public FullscreenVideoView(Context context,AttributeSet attrs) {
        super(context,attrs);
    }

    public FullscreenVideoView(Context context,AttributeSet attrs,int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs VideoView's own measuring first; its result is then overwritten with the parent's
        // sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width,height;

        // Only the size is taken from each spec with MeasureSpec.getSize; the mode bits are dropped.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        // 手动赋值：以达到全屏效果。
        setMeasuredDimension(width, height);
    }
}
