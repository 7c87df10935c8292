/*
 * Places a drawable, sized from dp to pixels, over a character range of a SpannableStringBuilder.
 * A zero drawable id or a null context leaves the text unchanged.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import com.dallevex.mtp.utils.DensityUtil;

public class DrawableSpanHelper {
    public static void setDrawableSpan(Context context, SpannableStringBuilder builder, int drawableId, int start, int end, int width, int height) {
        if (drawableId != 0 && context != null) {
            Drawable drawable = context.getResources().getDrawable(drawableId);
            drawable.setBounds(0, 0, DensityUtil.dip2px(context, width), DensityUtil.dip2px(context, height));
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            builder.setSpan(new ImageSpanWithOffset(drawable, 0), start, end, 17);
        }
    }
}
