package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Trace;

import com.duowan.ark.ArkValue;

/**
 * 运行时开关
 */
public class Props {

    /**
     * systrace 正在抓取时才需要打 Trace section
     */
    public static boolean isTraceEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Trace.isEnabled();
    }

    /**
     * Persisted switches, kept in their own preferences file apart from the app Config.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return ArkValue.gContext.getSharedPreferences("props", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        ArkValue.gContext.getSharedPreferences("props", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
