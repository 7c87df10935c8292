package com.dallevex.lizard.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 按系统 uiMode 判断是否处于深色模式。
 */
public class DarkModeUtils {

    public static boolean isDark(Context context) {
        return context != null && isDark(context.getResources().getConfiguration());
    }

    public static boolean isDark(Configuration configuration) {
        return configuration != null
                && (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
