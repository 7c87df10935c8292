/*
 * Turns image URI strings into bitmaps, nine-patch drawables or Android resource references.
 * base64 data URIs are stripped of their header and decoded in memory. Any other string that does
 * not start with "http" is treated as a local resource name. That name loses its extension and is
 * looked up through React Native's ResourceDrawableIdHelper.
 */
package com.dallevex.lizard.utils;

import com.dallevex.mtp.utils.FP;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.util.Base64;

import com.facebook.react.views.imagehelper.ResourceDrawableIdHelper;

public class ImageUtils {

    public final static String RES_PREFIX = "res://";

    public static boolean isLocalRes(String uri) {
        return !FP.empty(uri) && !isBase64(uri) && !uri.startsWith("http")  && !uri.startsWith("https");
    }

    public static boolean isBase64(String uri) {
        // "base64," must appear after index 0, so a bare "base64,xyz" is rejected.
        return !FP.empty(uri) && uri.startsWith("data:image/") && (uri.indexOf("base64,") > 0);
    }

    public static String removeBase64Prefix(String base64Data) {
        if (FP.empty(base64Data)) {
            return base64Data;
        }

        base64Data = base64Data.trim();
        int index = base64Data.indexOf("base64,");
        if (index == -1) {
            return base64Data;
        }
        // For "data:image/png;base64,AAAA" the marker is at 15, so this returns the text from 22,
        // "AAAA".
        return base64Data.substring(index + "base64,".length());
    }

    public static Bitmap base64ToBitmap(String base64Data) {
        try {
            byte[] bytes = Base64.decode(removeBase64Prefix(base64Data), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes,0, bytes.length);
        } catch (Exception e) {
            // Bad base64 or any other exception ends here and returns null, so callers get a null
            // Bitmap rather than an exception.
            e.printStackTrace();
            return null;
        }
    }

    public static NinePatchDrawable base64To9PatchDrawable(Context context, String base64Data) {
        Bitmap bitmap = base64ToBitmap(base64Data);
        if (bitmap == null) {
            return null;
        }
        byte[] chunk = bitmap.getNinePatchChunk();

        // A plain PNG has no nine-patch chunk, so it returns null instead of a normal drawable;
        // the empty Rect gives zero padding.
        if (NinePatch.isNinePatchChunk(chunk)) {
            return new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), null);
        } else {
            return null;
        }
    }

    //移除图片后缀
    public static String removeImgSuffix(String url) {

        if(FP.empty(url)) {
            return url;
        }

        //取最后一个小数点之前的部分
        int poi = url.lastIndexOf('.');
        // Cuts at the last dot only, so "a/b.png" becomes "a/b" and "img.x.png" becomes "img.x"; a
        // name with no dot is returned unchanged.
        return poi!=-1? url.substring(0,poi):url;
    }

    public static int getLocalResId(Context context, String uri) {
        return ResourceDrawableIdHelper.getInstance().getResourceDrawableId(context, removeImgSuffix(uri));
    }

    public static String getLocalResUri(Context context, String uri) {
        String header = String.format("%s/", RES_PREFIX + context.getPackageName());
        int drawableId = ResourceDrawableIdHelper.getInstance().getResourceDrawableId(context, removeImgSuffix(uri));
        // An id of 0 means the name did not resolve, so null is returned instead of a URI.
        if (drawableId == 0) {
            return null;
        }
        return header + drawableId;
    }

}
