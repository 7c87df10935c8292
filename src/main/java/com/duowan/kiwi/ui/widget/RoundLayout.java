/*
 * Draws a RelativeLayout's own content clipped to the largest circle centred in its bounds. onDraw
 * rebuilds the circle path from the current width and height on every draw. It clips the canvas to
 * that path before the parent draws.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

public class RoundLayout extends RelativeLayout {
    public static final String TAG = "RoundLayout";

    public RoundLayout(Context context) {
        super(context);
        init(context);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    public final void init(Context context) {
    }

    private Path getPath() {
        Path path = new Path();
        int w = getWidth();
        int h = getHeight();

        float radius;
        // Uses integer halves: a width of 101 and a height of 60 give a radius of 30, centred at
        // (50, 30).
        radius = w < h ? w / 2 : h / 2;

        path.addCircle(w / 2, h / 2, radius, Path.Direction.CW);

        if(ArkValue.debuggable()) {
            KLog.debug(TAG, "[getPath] width = %s. height = %s, radius = %s", w, h, radius);
        }

        return path;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The clip is set before super.onDraw, so the parent's drawing lands inside the circle.
        canvas.clipPath(getPath()); // 相交
        super.onDraw(canvas);
    }
}
