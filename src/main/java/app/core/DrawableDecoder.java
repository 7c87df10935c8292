/*
 * Decodes base64 image data into a BitmapDrawable scaled for the screen's density, and returns
 * null if an exception is thrown before the drawable is built. loadDrawable assumes the source
 * image was made for extra-extra-high density. closeQuietly releases the stream on every path.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.dallevex.mtp.utils.Base64;

import java.io.ByteArrayInputStream;
import java.io.Closeable;

public class DrawableDecoder {

    public static Drawable loadDrawable(String base64data, Context context) {
        return loadDrawableScaled(base64data, context, DisplayMetrics.DENSITY_XXHIGH);
    }

    public static Drawable loadDrawableScaled(String base64data, Context context, int density) {

        ByteArrayInputStream is = null;
        Bitmap bitmap = null;
        Drawable drawable = null;

        try {
            is = new ByteArrayInputStream(Base64.decodeString(base64data));

            BitmapFactory.Options opts = new BitmapFactory.Options();
            // A density of 0 or less falls back to high density. The ratio of inDensity to
            // inTargetDensity sets the scale, so a 480 source shown on a 240 dpi screen is halved
            // on each side.
            opts.inDensity = density > 0 ? density : DisplayMetrics.DENSITY_HIGH;
            opts.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            bitmap = BitmapFactory.decodeStream(is, null, opts);

            drawable = new BitmapDrawable(context.getResources(), bitmap);
        } catch (Throwable e) {
            // 解码失败时返回已得到的结果
        } finally {
            closeQuietly(is);
        }

        return drawable;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
                // 关闭失败忽略
            }
        }
    }
}
