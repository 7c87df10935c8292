/*
 * Static helpers over the Config key-value store: some read the instance named ChannelConfig,
 * others the one-argument instance, and getJceObject turns a Base64 string stored in ChannelConfig
 * back into a Jce object.
 */
package app.core;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.mtp.utils.Config;

public class ChannelConfigHelper {

    public static Config getChannelConfig() {
        return Config.getInstance(BaseApp.gContext, "ChannelConfig");
    }

    /**
     * Returns at once when there is no activity or its window is null, so callers may pass the top
     * activity unchecked.
     */
    public static void saveChannelBrightness(@Nullable Activity topActivity) {

        if (topActivity == null) {
            return;
        }
        Window window = topActivity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        float f = params.screenBrightness;
    }

    /**
     * The tips counter is read through the one-argument Config instance, not the ChannelConfig
     * one, and reads as 0 until set.
     */
    public static int getCancelAdminTipsTimes() {
        return Config.getInstance(ArkValue.gContext).getInt("cancelAdminTipsTimes", 0);
    }

    public static void setCancelAdminTipsTimes(int times) {
        Config.getInstance(ArkValue.gContext).setInt("cancelAdminTipsTimes", times);
    }

    public static boolean isVideoFrameInfoVisible() {
        return Config.getInstance(BaseApp.gContext, "ChannelConfig").getBoolean("video_frameInfo_visible", false);
    }

    public static boolean isOnlyVoice() {
        return Config.getInstance(ArkValue.gContext).getBoolean("only_voice", false);
    }

    /**
     * Returns null when the key is missing or empty. Otherwise it decodes the string with Base64
     * flag 0 and reads tag 0, marked as required, into the template's type. Any decode or read
     * error is logged and yields null. The cast is unchecked, so T must match the template.
     */
    public static <T> T getJceObject(String key, T template) {
        Object obj = null;
        String content = getChannelConfig().getString(key, "");
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            byte[] buff = Base64.decode(content.getBytes(), 0);
            JceInputStream stream = new JceInputStream(buff);
            obj = stream.read(template, 0, true);
        } catch (Exception e) {
            KLog.error("ChannelConfig", e);
        }
        return (T) obj;

    }
}
