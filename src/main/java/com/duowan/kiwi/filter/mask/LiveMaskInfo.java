/*
 * Decodes a Base64 string into a bitmap and, when decoding succeeds, caches it wrapped in a
 * drawable under the caller's id. The list of string maps is a plain data field that the decoding
 * code never reads.
 */
package com.duowan.kiwi.filter.mask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.Keep;

import com.dallevex.mtp.utils.Base64;

import java.util.List;
import java.util.Map;

import app.core.AppUtils3;
import app.core.BitmapUtils2;
import app.core.RecycleBitmapDrawable;

/**
 * Bean : LiveMaskInfo
 */
@Keep
public class LiveMaskInfo {
    public List<Map<String, String>> maskInfoMapList;

    /**
     * 从Base64的字符串转为bitmap，并以id为key放入缓存
     *
     * @param context   上下文
     * @param strBase64 Base64字符串
     * @param uid       用作缓存key的id
     * @return bitmap
     */
    public Bitmap base64ToBitmap(Context context, String strBase64, long uid) {

        final String str_uid = String.valueOf(uid);

        // The string is Base64-decoded first, and the resulting bytes are decoded into a bitmap; a
        // decode failure yields null.
        Bitmap maskBMP = BitmapUtils2.decodeBitmap(Base64.decodeString(strBase64));

        if (maskBMP != null) {
            // API 11 or above uses a plain BitmapDrawable, older levels a RecycleBitmapDrawable.
            // Either way the cache key is the decimal form of uid, so uid 42 is stored under "42".
            BitmapDrawable dr = AppUtils3.isApi11OrAbove()
                    ? new BitmapDrawable(context.getResources(), maskBMP)
                    : new RecycleBitmapDrawable(context.getResources(), maskBMP);

            BitmapUtils2.addBitmapToCache2(str_uid, dr);

        }

        // The bitmap is returned whether or not it was cached, so a null result means nothing was
        // cached.
        return maskBMP;
    }

}
