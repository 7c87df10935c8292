/*
 * Wraps a bitmap in a drawable and sets its bounds to a fixed height (20 passed through
 * DensityUtil.dip2px), with the width scaled to keep the bitmap's aspect ratio.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dallevex.mtp.utils.DensityUtil;

public class BitmapDrawables {


    public static Drawable createScaledDrawable(Context context, Bitmap bitmap) {
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        int size = DensityUtil.dip2px(context, 20.0F);
        // Example: a 200x100 intrinsic size with size 60 gives 200*60/100 = 120, when the helper
        // returns the non-zero height unchanged.
        int sizeWidth = width * size / FallbackValues.orDefaultInt(height, 1);
        drawable.setBounds(0, 0, sizeWidth, size);
        return drawable;
    }


}
