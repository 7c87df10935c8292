/*
 * String helpers for image URLs: one inserts a thumbnail marker before the extension, the other
 * tests for a WebP suffix.
 */
package app.core;

import android.text.TextUtils;

public final class ImageUrlHelper {

    /**
     * Uses from when url is empty, then inserts "_8" before the last dot anywhere in the string,
     * e.g. "img/a.png" becomes "img/a_8.png"; with no dot the URL is returned unchanged, and empty
     * or null inputs on both sides give "".
     */
    public static String addThumbSuffix(String from, String url) {
        String innerUrl = TextUtils.isEmpty(from) ? "" : from;
        if (TextUtils.isEmpty(url)) {
            url = innerUrl;
        }
        if (!TextUtils.isEmpty(url)) {
            int idx = url.lastIndexOf(".");
            if (idx != -1) {
                String sThumb = "_8";
                String sSuffix = url.substring(idx);
                String sFront = url.substring(0, idx);
                String sPreservePic = sFront + sThumb + sSuffix;
                url = sPreservePic;
            }
        }
        return url;
    }

    /**
     * Case-sensitive, so ".WEBP" gives false; null or empty gives false.
     */
    public static boolean isWebp(String url) {
        boolean isWebp = false;
        if (!TextUtils.isEmpty(url)) {
            isWebp = url.endsWith(".webp");
        }
        return isWebp;
    }

}
