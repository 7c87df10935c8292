/*
 * Saves a bitmap as a JPEG into shared photo storage. On Android Q and later, saveBitmap hands off
 * to saveSignImage, which inserts a MediaStore row and streams the compressed image into it. Below
 * Q, saveBitmap picks a DCIM path by device brand and writes the file itself. It then registers
 * the file with MediaStore.Images.Media.insertImage and broadcasts a media scan for that path.
 */
package com.duowan.kiwi.huyamedia.api;

import android.content.ContentResolver;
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

    public static final String TAG = "MediaImageUtils";

    //插入相册
    public static boolean saveBitmap(Context context, Bitmap bmp, String bmpName) {
        // A null context returns false before any work; on Q and later the result is true whatever
        // happens in saveSignImage, since that method reports no outcome.
        if (context == null) {
            return false;
        }
        String brand = SystemInfoUtils.getBrand();
        File file = null;
        String fileName = null;
        // "xiaomi" must match in exact case while "Huawei" ignores case; both go to DCIM/Camera
        // and every other brand goes to DCIM itself, so a brand of "Xiaomi" lands in DCIM.
        if (brand.equals("xiaomi")) {
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bmpName;
        } else if (brand.equalsIgnoreCase("Huawei")) {
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bmpName;
        } else
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bmpName;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String description = bmpName;
            saveSignImage(context, description, bmp);
            return true;
        } else {
            KLog.info(TAG, "saveBitmap brand", "" + brand);
            file = new File(fileName);
            // Any earlier file with the same name is deleted so the new image replaces it.
            if (file.exists()) {
                file.delete();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                // If compress returns false nothing is inserted into MediaStore and the method
                // returns false.
                if (bmp.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    out.flush();
                    out.close();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
                        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                        ContentResolver resolver = context.getContentResolver();
                        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    } else {
                        MediaStore.Images.Media.insertImage(context.getContentResolver(),
                                file.getAbsolutePath(), bmpName, null);
                    }
                } else {
                    return false;
                }
            } catch (FileNotFoundException e) {
                // Any failure opening or writing the file returns false and skips the scan
                // broadcast.
                KLog.error(TAG, "FileNotFoundException:" + e.getMessage());
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                KLog.error(TAG, "IOException:" + e.getMessage());
                e.printStackTrace();
                return false;
            } catch (Exception e) {
                KLog.error(TAG, "Exception:" + e.getMessage());
                e.printStackTrace();
                return false;
            }
            // 通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
        }
        // Reached on Q and later right after delegating, or below Q after a successful write and
        // the scan broadcast.
        return true;
    }


    //图片保存调用(兼容Android Q及以上)
    public static void saveSignImage(Context context, String displayName, Bitmap bitmap) {
        // On Q and later the row is placed by RELATIVE_PATH under DCIM; earlier versions put the
        // Pictures directory path into the DATA column.
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, "DCIM/");
            } else {
                values.put(MediaStore.Images.ImageColumns.DATA,
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
            }
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/JPEG");

            Uri uri = context.getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null Uri from insert means nothing is written.
            if (uri != null) {
                try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
                    if (os != null) {
                        // JPEG quality is 90 and the compress result is not checked; any exception
                        // is caught and dropped, so callers cannot tell success from failure.
                        boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 90,
                                os);
                        os.flush();
                        os.close();
                    }
                }
            }

        } catch (Exception e) {
        }
    }
}
