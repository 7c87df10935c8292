/*
 * Derives a variant image URL by appending "_8" to the part just before the last dot.
 */
package com.duowan.kiwi.userinfo.base.api.usererinfo.view;

import android.text.TextUtils;

import org.jetbrains.annotations.Nullable;

import app.core.ArrayUtils2;

public class KiwiImageUtils {

    @Nullable
    public static String getIconRightUrl(String headIconRightUrl) {
        if (TextUtils.isEmpty(headIconRightUrl)) {
            return "";
        }
        String url;
        // Example: "a/b/head.png" splits into "a/b/head" and "png", the first part becomes
        // "a/b/head_8", and rejoining with dots gives "a/b/head_8.png".
        String[] sds = headIconRightUrl.split("\\.");
        // Input with no dot yields a single part, so an empty string is returned.
        if (sds.length < 2) {
            return "";
        }
        String s = ArrayUtils2.getString(sds, sds.length - 2, "");
        ArrayUtils2.set(sds, sds.length - 2, s + "_8");
        StringBuilder sb = new StringBuilder(ArrayUtils2.getString(sds, 0, ""));
        for (int i = 1; i < sds.length; i++) {
            sb.append(".");
            sb.append(ArrayUtils2.getString(sds, i, ""));
        }
        url = sb.toString();

        return url;
    }

}
