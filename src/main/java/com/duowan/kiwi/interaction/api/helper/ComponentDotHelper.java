/*
 * Keeps one-time "show dot" and "show tip" flags for each feed component in the config store named
 * by CONFIG_NAME, with keys made of a prefix plus the component id. Reads return true while a key
 * is absent, so a dot or tip counts as pending until a save writes false. A save with the clear
 * flag removes the key, which makes the next read return true again. All four methods are static
 * synchronized, so they run one at a time on the class lock.
 */
package com.duowan.kiwi.interaction.api.helper;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.Config;

/**
 * 信息流组件红点和Tip都是只执行一次的逻辑
 */
public class ComponentDotHelper {
    public static final String TAG = "ComponentDotHelper";
    public static final String CONFIG_NAME = "UserTaskPreference";
    /**
     * The full key is prefix plus id: id 7 gives "component_need_show_dot_7". The trailing + "" at
     * each use does not change the string.
     */
    public static final String KEY_COMPONENT_NEED_SHOW_DOT = "component_need_show_dot_";
    public static final String KEY_COMPONENT_NEED_SHOW_TIP = "component_need_show_tip_";

    public synchronized static boolean isComponentShowDot(int componentId) {
        Config config = Config.getInstance(BaseApp.gContext, CONFIG_NAME);
        // If the key was never written or was removed, the default true is returned, meaning the
        // dot should show.
        return config.getBoolean(KEY_COMPONENT_NEED_SHOW_DOT + componentId + "", true);
    }

    public synchronized static boolean isComponentShowTip(int componentId) {
        Config config =  Config.getInstance(BaseApp.gContext, CONFIG_NAME);
        return config.getBoolean(KEY_COMPONENT_NEED_SHOW_TIP + componentId + "", true);
    }

    public synchronized static void saveComponentShowDot(int componentId, boolean clearDot) {
        // clearDot true deletes the key, so the next isComponentShowDot returns true again. false
        // stores false, so the dot stays hidden until the key is removed.
        if (clearDot) {
            KLog.info(TAG, "remove SharedPreferences key component_need_show_dot_%d", componentId);
            Config.getInstance(BaseApp.gContext, CONFIG_NAME).remove(KEY_COMPONENT_NEED_SHOW_DOT + componentId+ "");
        } else {
            KLog.info(TAG, "set SharedPreferences key component_need_show_dot_%d value false", componentId);
            Config.getInstance(BaseApp.gContext, CONFIG_NAME).setBoolean(KEY_COMPONENT_NEED_SHOW_DOT + componentId + "", false);
        }
    }

    public synchronized static void saveComponentShowTip(int componentId, boolean clearTip) {
        // Same rule as saveComponentShowDot, applied to the tip keys.
        if (clearTip) {
            KLog.info(TAG, "remove SharedPreferences key component_need_show_tip_%d",componentId);
            Config.getInstance(BaseApp.gContext, CONFIG_NAME).remove(KEY_COMPONENT_NEED_SHOW_TIP + componentId+ "");
        } else {
            KLog.info(TAG, "set SharedPreferences key component_need_show_tip__%d value false",componentId);
            Config.getInstance(BaseApp.gContext, CONFIG_NAME).setBoolean(KEY_COMPONENT_NEED_SHOW_TIP + componentId + "", false);
        }
    }
}
