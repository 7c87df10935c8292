/*
 * Persists whether the x5 WebView core is forced, as the boolean "enableX5" in the private
 * "webview_config" preferences, which defaults to false.
 */
package app.core;

import android.content.Context;

import com.duowan.ark.ArkValue;

public class WebViewConfig {

    /**
     * 获取是否开启强制使用x5
     */
    public static boolean isX5Enabled() {
        return ArkValue.gContext.getSharedPreferences("webview_config", Context.MODE_PRIVATE).getBoolean("enableX5", false);
    }

    /**
     * 设置是否强制使用x5内核
     */
    public static void setX5Enabled(boolean isEnabled) {
        // commit() writes synchronously and blocks the calling thread until the value is on disk.
        ArkValue.gContext.getSharedPreferences("webview_config", Context.MODE_PRIVATE).edit().putBoolean("enableX5", isEnabled).commit();
    }
}
