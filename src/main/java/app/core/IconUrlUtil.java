/*
 * Builds a variant icon URL by appending an owner-specific suffix to the dot-separated segment
 * just before the last one, which is normally the file name before its extension.
 */
package app.core;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public class IconUrlUtil {

    public static @Nullable String getIconRightUrl(String iconUrl, long ownerId) {
        if (TextUtils.isEmpty(iconUrl)) {
            return "";
        }
        String[] splitUrl = iconUrl.split("\\.");
        if (splitUrl.length < 2) {
            return "";
        }
        String type = ArrayUtils2.getString(splitUrl, splitUrl.length - 2, "");
        // For "a/icon.png", ownerId 12 gives "a/icon_12_8.png" and ownerId 0 gives "a/icon_8.png";
        // an empty URL or one with no dot returns an empty string.
        if (ownerId <= 0) {
            type += "_8";
        } else {
            type += "_" + ownerId + "_8";
        }
        ArrayUtils2.set(splitUrl, splitUrl.length - 2, type);
        StringBuilder headSb = new StringBuilder();
        headSb.append(ArrayUtils2.getString(splitUrl, 0, ""));
        for (int i = 1; i < splitUrl.length; i++) {
            headSb.append(".");
            headSb.append(ArrayUtils2.getString(splitUrl, i, ""));
        }
        return headSb.toString();
    }

}
