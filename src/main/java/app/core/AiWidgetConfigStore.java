/*
 * Reads and writes beauty, AI-widget and text-effect settings in the login config store. Each key
 * is a fixed prefix, then the current user's uid, then "-1" in debuggable builds or "-2"
 * otherwise, then a type string for some settings. A getter and its setter build the same key, so
 * a stored value is read back only by the same user in the same kind of build. The disk-v2 flag
 * leaves out the uid, so all users share it.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.google.gson.Gson;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.dallevex.live.common.api.BaseApi;

public class AiWidgetConfigStore {
    public static Config getConfig() {
        return LoginApi.config();
    }

    /**
     * An empty or missing entry gives a new default bean instead of null; otherwise Gson parses
     * the stored JSON. For example, uid 1001 in a release build with type "face" uses the key
     * key_ai_widget_extension1001-2face.
     */
    public static AiWidgetExtensionBean getAiWidgetExtension(String type) {
        String da = ArkValue.debuggable() ? "-1" : "-2";
        String key = "key_ai_widget_extension" + BaseApi.getUserId().lUid + da + type;
        String value = getConfig().getString(key, "");
        return TextUtils.isEmpty(value) ? new AiWidgetExtensionBean() : (new Gson()).fromJson(value, AiWidgetExtensionBean.class);
    }

    public static String getCustomText() {
        String da = ArkValue.debuggable() ? "-1" : "-2";
        String key = "key_custom_text" + BaseApi.getUserId().lUid + da;
        return getConfig().getString(key, "");
    }

    /**
     * Defaults to 70 when the key was never set, while the makeup value defaults to 50 and the
     * text-effect extension to -1.
     */
    public static int getBeautyFilterValue(String type) {
        String da = ArkValue.debuggable() ? "-1" : "-2";
        String key = "key_effect_beauty_fliter" + BaseApi.getUserId().lUid + da + type;
        return getConfig().getInt(key, 70);
    }

    public static int getBeautyMakeupValue(String type) {
        String da = ArkValue.debuggable() ? "-1" : "-2";
        String key = "key_effect_beauty_makeup" + BaseApi.getUserId().lUid + da + type;
        return getConfig().getInt(key, 50);
    }

    public static boolean getAiWidgetDiskV2Flag() {
        String da = ArkValue.debuggable() ? "-1" : "-2";
        String key = "key_ai_widget_diskv2" + da;
        return getConfig().getBoolean(key, false);
    }

    public static int getTextEffectExtension() {
        String da = ArkValue.debuggable() ? "-1" : "-2";
        String key = "key_text_effect_extension" + BaseApi.getUserId().lUid + da;
        return getConfig().getInt(key, -1);
    }


    /**
     * A null bean is stored as an empty string, and getAiWidgetExtension turns that back into a
     * new default bean.
     */
    public static void setAiWidgetExtension(String type, AiWidgetExtensionBean bean) {
        String da = ArkValue.debuggable() ? "-1" : "-2";
        String key = "key_ai_widget_extension" + BaseApi.getUserId().lUid + da + type;
        String value = bean == null ? "" : (new Gson()).toJson(bean);
        getConfig().setString(key, value);
    }

    public static void setCustomText(String value) {
        String da = ArkValue.debuggable() ? "-1" : "-2";
        String key = "key_custom_text" + BaseApi.getUserId().lUid + da;
        getConfig().setString(key, value);
    }

    public static void setBeautyFilterValue(String type, int value) {
        String da = ArkValue.debuggable() ? "-1" : "-2";
        String key = "key_effect_beauty_fliter" + BaseApi.getUserId().lUid + da + type;
        getConfig().setInt(key, value);
    }

    public static void setBeautyMakeupValue(String type, int value) {
        String da = ArkValue.debuggable() ? "-1" : "-2";
        String key = "key_effect_beauty_makeup" + BaseApi.getUserId().lUid + da + type;
        getConfig().setInt(key, value);
    }

    public static void setAiWidgetDiskV2Flag(boolean flag) {
        String da = ArkValue.debuggable() ? "-1" : "-2";
        String key = "key_ai_widget_diskv2" + da;
        getConfig().setBoolean(key, flag);
    }

    public static void setTextEffectExtension(int value) {
        String da = ArkValue.debuggable() ? "-1" : "-2";
        String key = "key_text_effect_extension" + BaseApi.getUserId().lUid + da;
        getConfig().setInt(key, value);
    }
}
