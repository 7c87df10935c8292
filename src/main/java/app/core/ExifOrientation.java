/*
 * Reads a photo's EXIF orientation from a content Uri and converts it into the rotation needed to
 * show the photo upright; only the three pure rotation values give a non-zero angle.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * photo exif 中读取方向信息
 */
public class ExifOrientation {

    /**
     * @return : 需旋转的角度 0 / 90 / 180 / 270，读取exif失败时返回 -1
     */
    public static int getRotationDegrees(Context context, Uri uri) {
        ExifInterface exif = null;
        try {
            exif = newInstance(context, uri);
        } catch (Exception ex) {
            // Any failure to open the stream or parse EXIF ends here with -1, which callers can
            // tell apart from 0.
            Log.e("ImageUtil", "cannot read exif", ex);
            return -1;
        }

        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
        switch (orientation) {
            // A missing orientation tag reads as -1 here and means no rotation, unlike the -1
            // returned for an unreadable file.
            case -1:
                return 0;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            case ExifInterface.ORIENTATION_NORMAL:
                return 0;
            // Mirrored and transposed orientations, and unknown values, all give 0.
            default:
                return 0;
        }
    }

    public static ExifInterface newInstance(Context context, Uri uri) throws IOException {
        // try-with-resources closes the stream on return, after the ExifInterface has read its
        // attributes.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            return new ExifInterface(inputStream);
        } catch (Throwable t) {
            throw t;
        }
    }


}
