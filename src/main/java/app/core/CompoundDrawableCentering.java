/*
 * Shifts a canvas horizontally so that a TextView's left or right compound drawable and its text
 * look centered as one block. The block width is the text measured with the view's own paint, plus
 * the drawable padding, plus the drawable width. The canvas then moves by half of the space that
 * is left over.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

public class CompoundDrawableCentering {

    public static Canvas centerCompoundDrawables(TextView view, Canvas canvas) {
        Drawable[] drawables = view.getCompoundDrawables();
        if (drawables == null) {
            return canvas;
        }
        Drawable leftDrawable = drawables[0];
        Drawable rightDrawable = drawables[2];

        float textWidth = view.getPaint().measureText(view.getText().toString());
        int drawablePadding = view.getCompoundDrawablePadding();
        int drawableWidth = 0;

        if (leftDrawable != null) {
            view.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            // Bounds may still be empty before the drawable is laid out, so the intrinsic width is
            // used in that case.
            Rect r1 = leftDrawable.getBounds();
            if (r1.width() > 0) {
                drawableWidth = r1.width();
            } else {
                drawableWidth = leftDrawable.getIntrinsicWidth();
            }
            float contentWidth = drawablePadding + textWidth + drawableWidth;
            if (contentWidth < view.getWidth()) {
                // With a view 300 wide, text 100, padding 10 and drawable 40, the block is 150
                // wide, so the canvas moves right by 75. START gravity first puts the block
                // against the left edge.
                canvas.translate((view.getWidth() - contentWidth) / 2, 0);
            }
        }
        if (rightDrawable != null) {
            view.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            Rect r3 = rightDrawable.getBounds();
            if (r3.width() > 0) {
                drawableWidth = r3.width();
            } else {
                drawableWidth = rightDrawable.getIntrinsicWidth();
            }
            float contentWidth = textWidth + drawablePadding + drawableWidth;
            if (contentWidth < view.getWidth()) {
                // This mirrors the left case: END gravity puts the block against the right edge,
                // so the shift is negative.
                canvas.translate(-(view.getWidth() - contentWidth) / 2, 0);
            }
        }
        return canvas;
    }
}
