/*
 * Static helpers for the video player's settings and environment checks. The subtitle and
 * auto-definition switches come from the dynamic config service once, when the class loads. The
 * user's auto-bitrate choice lives in a boolean preference, and the subtitle check state lives in
 * Config storage. shouldUseAutoDefinition combines the auto-bitrate choice with the remote switch,
 * and isNetworkPlayable decides whether playback may start on the current network. findActivity
 * walks context wrappers to the owning Activity for lifecycle checks.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.preference.BooleanPreference;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.NetworkUtils;

import kotlin.Pair;

public class KiwiVideoUtil {

    /**
     * Set once in the static block below, with true passed as the default.
     */
    public final static boolean subtitleEnabled;

    /**
     * 控制字幕的manifest配置项目是否生效
     */
    public static boolean isSubtitleAvailable(String previewSrtUrl) {
        // Both conditions must hold: a null or empty subtitle URL disables subtitles even when the
        // remote switch is on.
        return !TextUtils.isEmpty(previewSrtUrl) && subtitleEnabled;
    }

    public static final boolean autoDefinitionEnabled;

    //是否使用动态码率
    public static final BooleanPreference autoBitratePreference = new BooleanPreference(true, "bitrate_video_vod_use_auto");

    public static Pair<Long, String> cachedPair = null;


    static {
        // Read only at class initialisation, so later changes to the remote value are not
        // reflected in this field.
        subtitleEnabled = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_enable_player_subtitle", true);
    }



    static {
        // Same one-time read as the subtitle switch, also with true passed as the default.
        autoDefinitionEnabled = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("should_use_auto_definition", true);
    }


    public static boolean isAutoDefinitionEnabled() {
        return autoDefinitionEnabled;
    }

    /**
     * 控制字幕开关是否生效
     */
    public static boolean isSubtitleCheckEnabled() {
        return Config.getInstance(BaseApp.gContext).getBoolean("key_video_subtitle_check_state", true);
    }

    /**
     * 根据设置 自动展示清晰度
     */
    public static boolean isAutoBitrateOn() {
        return autoBitratePreference.get();
    }

    public static boolean isActivityGone(Context context) {
        Activity activity = findActivity(context);
        return activity == null || activity.isFinishing();
    }

    public static boolean shouldUseAutoDefinition() {
        // Both must be true; for example, auto bitrate off with the remote switch on gives false.
        return isAutoBitrateOn() && isAutoDefinitionEnabled();
    }

    public static void setAutoBitrate(boolean enable) {
        autoBitratePreference.set(enable);
    }

    public static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            // Recurses through base contexts, so a theme wrapper around an Activity yields that
            // Activity, while a chain that never reaches one ends in null.
            return findActivity(((ContextWrapper) context).getBaseContext());
        } else {
            return null;
        }
    }

    public static void setSubtitleCheckState(boolean shown) {
        // The event carries the new state, so subscribers can react without reading Config.
        ArkUtils.send(new SubtitleChangedEvent(shown));
        Config.getInstance(BaseApp.gContext).setBoolean("key_video_subtitle_check_state", shown);
    }


    public static class SubtitleChangedEvent {
        public boolean isOpen;

        public SubtitleChangedEvent(boolean isOpen) {
            this.isOpen = isOpen;
        }
    }



    public static boolean isNetworkPlayable() {
        // With no connection at all, playback is refused, and only debuggable builds log the
        // reason.
        if (!ArkUtils.networkAvailable()) {
            if (ArkValue.debuggable()) {
                KLog.debug("KiwiVideoUtil", "video player net unavailable");
            }
            return false;
        }
        if (ArkUtils.networkAvailable()) {
            // On a connection that is neither Wi-Fi nor a free-traffic SIM, playback depends on
            // whether the user agreed to play video over 2G/3G; Wi-Fi or a free SIM plays
            // directly.
            if (!NetworkUtils.isWifiActive() && !ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard()) {
                if (!ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeVideoPlayer()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }


}
