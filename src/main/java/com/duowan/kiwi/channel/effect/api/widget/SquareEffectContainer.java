/*
 * Effect container that measures as a square whose side equals its width.
 */
package com.duowan.kiwi.channel.effect.api.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SquareEffectContainer extends EffectContainer {

    public SquareEffectContainer(@NonNull Context context) {
        super(context);
    }

    public SquareEffectContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareEffectContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the height spec with an exact one of the width's size before the inherited
        // measurement runs, so a width of 600 also asks for a height of 600.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec),MeasureSpec.EXACTLY));
    }
}
