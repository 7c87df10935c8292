package app.core;

import android.content.Context;

import com.duowan.ark.ArkValue;

/**
 * 白板布局缓存：按白板名 (wbName) 存的 WbConfig json，放在单独的 preferences 文件里。
 */
public class WbCacheHelper {

    /**
     * @return 该白板缓存的配置 json，没有时返回 ""
     */
    public static String get(String wbName) {
        return ArkValue.gContext.getSharedPreferences("wb_cache", Context.MODE_PRIVATE).getString(wbName, "");
    }
}
