/*
 * Image view that clips its drawing to a rounded rectangle with 6 dp corners. onLayout records the
 * view's size, and onDraw builds the clip path from it; a view not larger than the radius in both
 * directions draws unclipped.
 */
package com.duowan.live.ad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.DisplayUtil;

public class RoundImageView extends AppCompatImageView {
    public float width;
    public float height;
    /**
     * The value 12 is overwritten in the three-argument constructor, which the other constructors
     * call, with the 6 dp value in pixels.
     */
    public int round=12;
    public RoundImageView(Context context) {
        this(context,null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.round = DisplayUtil.dpToPx(context, 6.0F);
        // Before API 18, clipPath is not supported under hardware acceleration, so this view falls
        // back to a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // For example, with an 18 px radius on a 200x100 view, the straight edges run from 18 to
        // 182 across and from 18 to 82 down, and each quadratic curve uses the real corner as its
        // control point.
        if(width>round&&height>round) {
            Path path = new Path();
            path.moveTo(round, 0);
            path.lineTo(width - round, 0);
            path.quadTo(width, 0, width, round);
            path.lineTo(width, height - round);
            path.quadTo(width, height, width - round, height);
            path.lineTo(round, height);
            path.quadTo(0, height, 0, height - round);
            path.lineTo(0, round);
            path.quadTo(0, 0, round, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached here for onDraw, which needs the size on every draw.
        width=getWidth();
        height=getHeight();
    }
}
