package com.duowan.kiwi.barrage.render.draw;

import android.content.res.Resources;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * Stand-in for the GL barrage renderer's bullet builder (the render engine is not rebuilt): it only
 * gives the height of one barrage line at the default text size.
 */
public class BulletBuilder {
    private static final float DEFAULT_TEXT_SIZE_SP = 18f;

    public static int getDefaultBarrageHeight() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP,
                Resources.getSystem().getDisplayMetrics()));
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }
}
