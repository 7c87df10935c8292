/*
 * Decides whether to disable the system H5 activity. This happens only on API level 19 or lower,
 * and even then only if a dynamic config boolean (default true) allows it.
 */
package app.core;

import android.os.Build;

import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;

/**
 * 系统地H5 Activity 的配置
 */
public class H5ActivityConfig {

    /**
     * 是否应该关闭系统H5浏览窗
     */
    public static boolean shouldDisableH5Activity() {
        // Above API 19 the config is never read and the result stays false.
        boolean bShouldDisable = false;
        if (Build.VERSION.SDK_INT <= 19) { // 只有低于系统为 4.4.x 的手机，才去关闭系统地h5页面。
            bShouldDisable =  ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_disable_h5_activity_on_kitkat", true);
        }

        return bShouldDisable;
    }
}
