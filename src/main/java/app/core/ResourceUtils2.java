/*
 * Wraps resource lookups so that a failed color-state-list or string lookup calls
 * ArkUtils.crashIfDebug with the exception and then returns a fallback: a one-color list built
 * from failResult, or an empty string.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.duowan.ark.ArkUtils;

/**
 * 资源工具类
 */
public final class ResourceUtils2 {

    @NonNull
    public static ColorStateList getColorStateList(Context context, @ColorRes int colorId, @ColorInt int failResult) {
        try {
            return context.getResources().getColorStateList(colorId);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "getColorStateList fail");
            return ColorStateList.valueOf(failResult);
        }
    }


    public static String getString(Context context, @StringRes int id, Object... formatArgs) {
        try {
            // formatArgs fill the string's format placeholders.
            return context.getResources().getString(id, formatArgs);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "getString fail");
            return "";
        }
    }
}
