package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 从 Uri（content:// 或 file://）解码图片。
 */
public class AssetBitmapLoader2 {
    public static final String TAG = "AssetBitmapLoader2";

    /**
     * 原尺寸解码；读不到或不是图片时返回 null。
     */
    public static Bitmap decodeBitmap(Uri uri) {
        return decode(uri, null);
    }

    /**
     * 按 2 的幂缩小采样后解码，宽高仍不小于 maxWidth x maxHeight（为 0 的一边不限）。
     */
    public static Bitmap getImage(Uri uri, int maxWidth, int maxHeight) throws FileNotFoundException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(uri, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while ((maxWidth > 0 || maxHeight > 0)
                && (maxWidth <= 0 || bounds.outWidth / (sampleSize * 2) >= maxWidth)
                && (maxHeight <= 0 || bounds.outHeight / (sampleSize * 2) >= maxHeight)) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return decode(uri, options);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        return BitmapUtils2.rotateBitmap(bitmap, degree);
    }

    /**
     * 从 assets 解码图片（options 可带 inBitmap 复用）；读不到时返回 null。
     */
    public static Bitmap decodeAsset(Context context, String assetName, BitmapFactory.Options options) {
        try (InputStream in = context.getAssets().open(assetName)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            L.error(TAG, "decodeAsset " + assetName + " failed: " + e);
            return null;
        }
    }

    private static Bitmap decode(Uri uri, BitmapFactory.Options options) {
        if (uri == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = ArkValue.gContext.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            L.error(TAG, "decode " + uri + " failed: " + e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
