/*
 * Static helpers for media picking: resolving a path from a Uri, turning byte counts into
 * one-decimal KB or MB floats, and deciding whether an Item may be selected by checking
 * PhotoSelectionSpec's MIME types first and then its filters in order.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.dallevex.live.rn.ui.photo.MimeType;
import com.dallevex.live.rn.ui.photo.internal.entity.IncapableCause;
import com.dallevex.live.rn.ui.photo.internal.entity.Item;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public final class MediaFileUtils {

    /**
     * Throws unconditionally, so only the static methods are usable.
     */
    public MediaFileUtils(){
        throw new AssertionError("oops! the utility class is about to be instantiated...");
    }

    public static final String TAG = "ke6";
    /** 通过Uri获取文件路径 **/
    public static String getFilePath(ContentResolver resolver, Uri uri) {
        if (uri == null)
            return null;
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = resolver.query(uri,
                        new String[] { MediaStore.Images.ImageColumns.DATA },
                        null, null, null);
                if (cursor == null || !cursor.moveToFirst())
                    return null;
                int columnIndex = cursor
                        .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                return cursor.getString(columnIndex);
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        } else {
            return uri.getPath();
        }
    }

    /** 获取文件大小，kb**/
    public static float getSizeInKb(long foo) {
        DecimalFormat df = (DecimalFormat) DecimalFormat.getNumberInstance(Locale.US);
        df.applyPattern("0.0");
        String temp = df.format(foo * 1.0f / 1024);
        Log.e(TAG, "getSizeInMB: " + temp);
        return ParseUtil2.parseFloat(temp.replaceAll(",", "."), 0);
    }

    /**
     *
     * @param foo size of file, in byte
     * @return size of file, in mb
     */
    public static float getSizeInMb(long foo) {
        DecimalFormat df = (DecimalFormat) DecimalFormat.getNumberInstance(Locale.US);
        df.applyPattern("0.0");
        String temp = df.format(foo * 1.0f / 1024 / 1024);
        return ParseUtil2.parseFloat(temp.replaceAll(",", "."), 0);
    }


    /**
     * Null means selectable; a rejected MIME type gives the ralive_error_type message, otherwise
     * the first filter returning a cause wins and later filters are skipped.
     */
    public static IncapableCause getIncapableCause(Context context, Item item) {
        if (!isAcceptable(context, item))
            return new IncapableCause(
                    context.getString(R.string.ralive_error_type));

        if (PhotoSelectionSpec.getInstance().filters != null) {
            for (BaseFilter filter : PhotoSelectionSpec.getInstance().filters) {
                IncapableCause incapableCause = filter.filter(
                        context, item);
                if (incapableCause != null)
                    return incapableCause;
            }
        }
        return null;
    }

    /** 选择图片类型格式是否同意 **/
    public static boolean isAcceptable(Context context, Item item) {
        if (context == null)
            return false;
        ContentResolver resolver = context.getContentResolver();
        for (MimeType type : PhotoSelectionSpec.getInstance().mimeTypes) {
            if (type.checkType(resolver, item.getContentUri()))
                return true;

        }
        return false;
    }

}
