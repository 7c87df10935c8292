/*
 * Forces its height to a fixed 200:375 fraction of the measured width, whatever height the parent
 * offers.
 */
package com.duowan.kiwi.channel.effect.impl.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FixRatioFrameLayout extends FrameLayout {
    public FixRatioFrameLayout(@NonNull Context context) {
        super(context);
    }

    public FixRatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FixRatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Multiplication happens before the integer division. For example, width 375 gives 200 and
        // width 1080 gives 576; the height spec is then made EXACTLY.
        int height = MeasureSpec.getSize(widthMeasureSpec) * 200 / 375;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
