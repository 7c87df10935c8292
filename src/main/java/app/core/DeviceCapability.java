/*
 * Static accessors for per-device user switches kept in the Config key-value store, plus helpers
 * that format live times. Each setter writes under the same string key its getter reads, so
 * changing a key on one side alone makes the getter fall back to its default. Most barrage
 * switches default to true and the HDR flags to false. A few defaults come from the dynamic config
 * service when no local value is stored.
 */
package app.core;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.dallevex.mtp.utils.Config;

public class DeviceCapability {
    public static void setLuckyBarrageSwitchOpen(boolean open) {
        Config.getInstance(ArkValue.gContext).setBoolean("luckyBarrageSwitchOpen", open);
    }

    public static void setNoticeSwitchOpen(boolean open) {
        Config.getInstance(ArkValue.gContext).setBoolean("noticeSwitchOpen", open);
    }

    public static void setTvBarrageSwitchOpen(boolean open) {
        Config.getInstance(ArkValue.gContext).setBoolean("tvBarrageSwitchOpen", open);
    }

    /**
     * Stores the time as a long under last_report_status, the key getLastReportStatus reads back.
     */
    public static void setLastReportStatus(long time) {
        Config.getInstance(ArkValue.gContext).setLong("last_report_status", time);
    }

    /**
     * Returns 0 until setLastReportStatus has stored a time.
     */
    public static long getLastReportStatus() {
        return Config.getInstance(ArkValue.gContext).getLong("last_report_status", 0L);
    }

    /**
     * Non-positive seconds give null rather than a formatted string; otherwise the value goes to
     * TimeFormatter4 as epoch seconds.
     */
    public static String formatLiveTime(int timeSecond) {
        if (timeSecond <= 0) {
            return null;
        }
        return TimeFormatter4.formatEpochSecondsWithContext(BaseApp.gContext, timeSecond);
    }

    /**
     * Returns an empty string, not null, for non-positive input. The cast to long before
     * multiplying keeps large durations from overflowing int: 90 seconds becomes 90000
     * milliseconds.
     */
    public static String formatDurationWithoutHour(int durationSecond) {
        if (durationSecond <= 0) {
            return "";
        }
        return TimeFormatter4.formatWithoutHour(BaseApp.gContext, ((long) durationSecond) * 1000);
    }

    /**
     * Same steps as formatLiveTime; getRecentLiveText relies on its null result for non-positive
     * seconds.
     */
    public static String formatRecentLiveTime(int timeSecond) {
        if (timeSecond <= 0) {
            return null;
        }
        return TimeFormatter4.formatEpochSecondsWithContext(BaseApp.gContext, timeSecond);
    }

    /**
     * A locally stored value wins; without one, the dynamic config value is used, and that falls
     * back to false.
     */
    public static boolean isLiveH5ActivityDisabled() {
        return Config.getInstance(ArkValue.gContext).getBoolean("live_disable_h5_activity", ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("dynamic_default_live_disable_h5_activity", false));
    }

    public static boolean isEastereggBarrageSwitchOpen() {
        return Config.getInstance(ArkValue.gContext).getBoolean("eastereggBarrageSwitchOpen", true);
    }

    /**
     * The local value wins; otherwise dynamic config decides, with true as its own fallback.
     */
    public static boolean isEffectSwitchOpen() {
        return Config.getInstance(ArkValue.gContext).getBoolean("effectSwitchOpen", ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("dynamic_default_effectSwitchOpen", true));
    }

    /**
     * Returns null when the time is non-positive. A null or empty game name is replaced by a
     * string resource before both values are passed to String.format with the format resource.
     */
    @Nullable
    public static String getRecentLiveText(int timeSecond, String gameName) {
        String formatRecentLiveTime = formatRecentLiveTime(timeSecond);
        if (formatRecentLiveTime == null) {
            return null;
        }
        if (TextUtils.isEmpty(gameName)) {
            gameName = BaseApp.gContext.getString(2131820871);
        }
        return String.format(BaseApp.gContext.getString(2131824243), formatRecentLiveTime, gameName);
    }

    public static boolean isEmoticonBarrageSwitchOpen() {
        return Config.getInstance(ArkValue.gContext).getBoolean("emoticonBarrageSwitchOpen", true);
    }

    public static boolean isEnhanceSwitchOpen() {
        return Config.getInstance(ArkValue.gContext).getBoolean("enhanceSwitchOpen", true);
    }

    /**
     * Reads only the dynamic config service, so no local setter can change it.
     */
    public static boolean isShowEnhanceSwitch() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_is_show_enhance_switch", false);
    }

    /**
     * The HDR flags default to false until a setter stores a value.
     */
    public static boolean isHdrBadgePanelStatus() {
        return Config.getInstance(ArkValue.gContext).getBoolean("hdr_badge_panel_status", false);
    }

    public static boolean isHdrBadgeStatus() {
        return Config.getInstance(ArkValue.gContext).getBoolean("hdr_badge_status", false);
    }

    public static boolean isHighlightBarrageSwitchOpen() {
        return Config.getInstance(ArkValue.gContext).getBoolean("highlightBarrageSwitchOpen", true);
    }

    public static boolean isKeyWordsFilterSwitchOpen() {
        return Config.getInstance(ArkValue.gContext).getBoolean("keyWordsFilterSwitchOpen", true);
    }

    public static boolean isLuckyBarrageSwitchOpen() {
        return Config.getInstance(ArkValue.gContext).getBoolean("luckyBarrageSwitchOpen", true);
    }

    /**
     * Like isEffectSwitchOpen, the fallback comes from dynamic config with true as its own
     * default.
     */
    public static boolean isNoticeSwitchOpen() {
        return Config.getInstance(ArkValue.gContext).getBoolean("noticeSwitchOpen", ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("dynamic_default_noticeSwitchOpen", true));
    }

    public static boolean isTvBarrageSwitchOpen() {
        return Config.getInstance(ArkValue.gContext).getBoolean("tvBarrageSwitchOpen", true);
    }

    public static void setEastereggBarrageSwitchOpen(boolean eastereggBarrageSwitchOpen) {
        Config.getInstance(ArkValue.gContext).setBoolean("eastereggBarrageSwitchOpen", eastereggBarrageSwitchOpen);
    }

    public static void setEffectSwitchOpen(boolean effectSwitchOpen) {
        Config.getInstance(ArkValue.gContext).setBoolean("effectSwitchOpen", effectSwitchOpen);
    }

    public static void setEmoticonBarrageSwitchOpen(boolean emoticonBarrageSwitchOpen) {
        Config.getInstance(ArkValue.gContext).setBoolean("emoticonBarrageSwitchOpen", emoticonBarrageSwitchOpen);
    }

    public static void setEnhanceSwitchOpen(boolean enhanceSwitchOpen) {
        Config.getInstance(ArkValue.gContext).setBoolean("enhanceSwitchOpen", enhanceSwitchOpen);
    }

    public static void setHdrBadgePanelStatus(boolean hdrBadgePanelStatus) {
        Config.getInstance(ArkValue.gContext).setBoolean("hdr_badge_panel_status", hdrBadgePanelStatus);
    }

    public static void setHdrBadgeStatus(boolean open) {
        Config.getInstance(ArkValue.gContext).setBoolean("hdr_badge_status", open);
    }

    public static void setHighlightBarrageSwitchOpen(boolean highlightBarrageSwitchOpen) {
        Config.getInstance(ArkValue.gContext).setBoolean("highlightBarrageSwitchOpen", highlightBarrageSwitchOpen);
    }

    public static void setKeyWordsFilterSwitchOpen(boolean keyWordsFilterSwitchOpen) {
        Config.getInstance(ArkValue.gContext).setBoolean("keyWordsFilterSwitchOpen", keyWordsFilterSwitchOpen);
    }

    /**
     * Whether the user has seen the HDR bitrate through the red dot on the bitrate title.
     */
    public static boolean isHdrRedDotConsumed() {
        return Config.getInstance(ArkValue.gContext).getBoolean("hdrRedDotConsumed", false);
    }

    /**
     * Pairs with isHdrRedDotConsumed through the hdrRedDotConsumed key.
     */
    public static void setHdrRedDotConsumed(boolean consumed) {
        Config.getInstance(ArkValue.gContext).setBoolean("hdrRedDotConsumed", consumed);
    }
}
