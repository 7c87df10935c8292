/*
 * Saves a bitmap as a JPEG or PNG into the device gallery. On API 29 and later, saveBitmap goes
 * through insertBitmapToMediaStore, which creates a MediaStore entry under DCIM/ and streams the
 * compressed image into it. On older releases it writes a file under the external storage DCIM
 * folder, registers that file with the media store and broadcasts a media scan for its path. Both
 * routes compress at quality 90.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.utils.SystemInfoUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MediaImageUtils {
    public static boolean saveJpeg(Context context, Bitmap icon, String bitName) {
        return saveBitmap(context, icon, bitName, Bitmap.CompressFormat.JPEG, "image/jpeg");
    }


    public static boolean savePng(Context context, Bitmap icon, String bitName) {
        return saveBitmap(context, icon, bitName, Bitmap.CompressFormat.PNG, "image/png");
    }


    /**
     * Returns false for a null context or when the file write fails on older releases. On API 29
     * and later it returns true once insertBitmapToMediaStore returns, because that method reports
     * no outcome.
     */
    public static boolean saveBitmap(Context context, Bitmap icon, String bitName, Bitmap.CompressFormat format, String mimeType) {
        if (context == null) return false;

        String fileName;
        File file;
        String brand = SystemInfoUtils.getBrand();
        // The brand picks the folder for older releases: an exact "xiaomi" or any case of "Huawei"
        // goes to DCIM/Camera, and anything else goes to DCIM itself. For bitName "a.jpg", brand
        // "huawei" gives <external>/DCIM/Camera/a.jpg, while "Xiaomi" fails the case-sensitive
        // check and gives <external>/DCIM/a.jpg.
        if (brand.equals("xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else if (brand.equalsIgnoreCase("Huawei")) { // 华为
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else {
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        }
        // From API 29 the MediaStore route replaces the direct file write below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            insertBitmapToMediaStore(context, bitName, icon, format, mimeType);
            return true;
        }
        KLog.info("MediaImageUtils", "saveBitmap brand", "" + brand);
        file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            // Quality 90 applies to JPEG; PNG ignores it. If compress fails the stream is closed
            // and false is returned.
            boolean compressed = false;
            // The finally block also runs when compress throws, so the stream is closed before the
            // exception reaches the catch blocks below.
            try {
                compressed = icon.compress(format, 90, out);
            } finally {
                if (!compressed) {
                    out.close();
                }
            }
            if (compressed) {
                out.flush();
                out.close();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                    values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
                    context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    // Registers the written file with the media store under bitName as its title,
                    // with no description.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), bitName, null);
                }
            } else {
                return false;
            }
        } catch (FileNotFoundException e) {
            KLog.error("MediaImageUtils", "FileNotFoundException:" + e.getMessage());
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            KLog.error("MediaImageUtils", "IOException:" + e.getMessage());
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            KLog.error("MediaImageUtils", "Exception:" + e.getMessage());
            e.printStackTrace();
            return false;
        }

        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
        return true;
    }

    /**
     * Creates a MediaStore image row named bitName, opens an output stream on the returned URI and
     * compresses the bitmap into it. A null URI or a null stream leaves nothing written, and any
     * exception is caught and dropped, so the caller gets no result.
     */
    public static void insertBitmapToMediaStore(Context context, String bitName, Bitmap icon, Bitmap.CompressFormat format, String mimeType) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, bitName);

            // RELATIVE_PATH exists only from API 29; older releases put the Pictures directory
            // path in DATA instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
            } else {
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
                contentValues.put(MediaStore.Images.Media.DATA, path);
            }
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, mimeType);

            Uri saveUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (saveUri != null) {
                OutputStream outputStream = context.getContentResolver().openOutputStream(saveUri);
                if (outputStream != null) {
                    icon.compress(format, 90, outputStream);
                    outputStream.flush();
                    outputStream.close();
                }
            }
        } catch (Exception e) {
        }
    }

}
