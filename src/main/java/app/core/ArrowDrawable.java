/*
 * Draws a filled, downward-pointing arrow sized to the drawable bounds, with its tip at the bottom
 * center, two head wings reaching the side edges at mid-height and a shaft up to the top. The path
 * is rebuilt only when width or height changes. It is filled with the paint inherited from
 * SolidColorDrawable.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends SolidColorDrawable {

    public int lastWidth = 0;
    public int lastHeight = 0;
    public Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();
        //若宽高有变换则刷新箭头path
        if (lastWidth != w || lastHeight != h) {
            //尖角宽度 
            int aW = w * 30 / 225;
            path.reset();
            // 0.70710677 is 1/√2, used to offset points along 45° lines; for aW = 30, aHalf ≈ 21.2
            // and cW ≈ 42.4.
            float aHalf = aW * 0.70710677f;
            float cW = aW / 0.70710677f;
            path.moveTo(w / 2.0f, h);
            path.lineTo(0, h / 2.0f);
            path.lineTo(aHalf, h / 2.0f - aHalf);

            float aHalf2 = aW / 2.0f;
            // The shaft is aW wide and centered; it meets the inner edges of the wings at h − cW −
            // aW/2.
            path.lineTo(w / 2.0f - aHalf2, h - cW - aHalf2);
            path.lineTo(w / 2.0f - aHalf2, 0);
            path.lineTo(w / 2.0f + aHalf2, 0);
            path.lineTo(w / 2.0f + aHalf2, h - cW - aHalf2);

            path.lineTo(w - aHalf, h / 2.0f - aHalf);
            path.lineTo(w, h / 2.0f);
            path.close();
            lastWidth = w;
            lastHeight = h;
        }
        canvas.drawPath(path, paint);
    }
}
