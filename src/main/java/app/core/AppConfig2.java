/*
 * Reads and writes app switches kept in the key-value store returned by
 * Config.getInstance(BaseApp.gContext), and holds three in-memory flags. Every accessor is static
 * and looks the store up again on each call, so a value written by a setter is seen by the
 * matching getter on its next read. Each getter passes its own default, which is returned for a
 * key that was never written. The mock and privacy keys are the only ones here with both a setter
 * and a getter.
 */
package app.core;

import android.util.Pair;

import com.duowan.ark.app.BaseApp;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.utils.Config;

/**
 * APP配置
 */
public class AppConfig2 {

    /**
     * These flags are plain statics and are never persisted. They start as false, false and true,
     * keep whatever code in this process assigns to them, and their getters simply return them.
     */
    public static boolean debugMode = false;
    public static boolean releaseMode = false;
    public static boolean defaultEnabled = true;

    /**
     * Persists the mock flag.
     */
    public static void setMockState(boolean state) {
        // Writes the same key that isMockState reads. That read defaults to false when nothing has
        // been stored.
        Config.getInstance(BaseApp.gContext).setBoolean("key_mock_state", state);
    }

    public static boolean isMockState() {
        return Config.getInstance(BaseApp.gContext).getBoolean("key_mock_state", false);
    }

    /**
     * 是否开启关键字图片调试日志显示
     **/
    public static boolean isKeywordImgDebugLogShow() {
        return Config.getInstance(BaseApp.gContext).getBoolean("keyword_img_debug_log_show", false);
    }

    /**
     * 关键字（是否采用hysdk硬解码）
     **/
    public static boolean isKeywordHardCode() {
        // Unlike most keys in this class, this one reads true until false is stored.
        return Config.getInstance(BaseApp.gContext).getBoolean("keyword_hysdk_hard_code", true);
    }

    /**
     * 关键字（是否移除hysdk布局）
     **/
    public static boolean isHysdkLayoutRemoved() {
        return Config.getInstance(BaseApp.gContext).getBoolean("keyword_hysdk_layout_remove", false);
    }

    /**
     * 关键字（是否使用定制的纹理视图）
     **/
    public static boolean isUseHuyaTextureView() {
        return Config.getInstance(BaseApp.gContext).getBoolean("keyword_use_huya_texture_view", false);
    }

    public static int getPrivacySetting() {
        // The default depends on AppConstant.getPitaya(): it is -1 when that returns true and 1
        // otherwise. A value stored through setPrivacySetting replaces either default.
        int defaultSetting = AppConstant.getPitaya() ? -1 : 1;
        return Config.getInstance(BaseApp.gContext).getInt("key_personal_privacy_setting_close", defaultSetting);
    }

    public static void setPrivacySetting(int state) {
        Config.getInstance(BaseApp.gContext).setInt("key_personal_privacy_setting_close", state);
    }

    public static boolean isPrivacyClosed() {
        // Repeats the getPrivacySetting lookup and treats only the value 1 as closed. With nothing
        // stored, the result is true when getPitaya() is false (default 1) and false when it is
        // true (default -1). A stored 0 or -1 also gives false.
        int defaultSetting = AppConstant.getPitaya() ? -1 : 1;
        int state = Config.getInstance(BaseApp.gContext).getInt("key_personal_privacy_setting_close", defaultSetting);
        return state == 1;
    }

    /**
     *  播放是否是硬解模式
     */
    public static boolean isPlayHardMode() {
        return Config.getInstance(BaseApp.gContext).getBoolean("key_play_is_hard_mode", false);
    }

    /**
     *  播放是否是软解模式
     */
    public static boolean isPlaySoftMode() {
        return Config.getInstance(BaseApp.gContext).getBoolean("key_play_is_soft_mode", false);
    }

    /**
     *  播放器视图类型开关
     */
    public static boolean isPlayerViewType() {
        return Config.getInstance(BaseApp.gContext).getBoolean("key_player_view_type", false);
    }

    /**
     *  是否模拟主播广告
     */
    public static boolean isPresenterAdMork() {
        return Config.getInstance(BaseApp.gContext).getBoolean("key_presenter_ad_mork", false);
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isReleaseMode() {
        return releaseMode;
    }

    public static boolean isDefaultEnabled() {
        return defaultEnabled;
    }

    /**
     * debug 版本"直接进入浮窗"选项是否"打开"的
     */
    public static boolean isDirectEnterFloating() {
        // Defaults to true, so this option reads as on until false is stored.
        return Config.getInstance(BaseApp.gContext).getBoolean("debug_direct_enter_floating", true);
    }

    /*是否区分搜索结果*/
    public static boolean isDistinguishSearchResult() {
        return Config.getInstance(BaseApp.gContext).getBoolean("distinguish_search_result", false);
    }

    /**
     * 模拟定位地址
     *
     * @return pair(-1,-1) 表示不是模拟定位
     */
    public static Pair<Float, Float> getMockLocation() {
        // Both coordinates default to -1f, so an unset mock location comes back as (-1, -1). The
        // two keys are read separately, so one can be set while the other still returns -1.
        float latitude = Config.getInstance(BaseApp.gContext).getFloat("mock_latitude", -1f);
        float longitude = Config.getInstance(BaseApp.gContext).getFloat("mock_longitude", -1f);
        return new Pair<>(latitude, longitude);
    }

    public static boolean isHomepageTopicAccess() {
        return Config.getInstance(BaseApp.gContext).getBoolean("homepage_topic_access_state", false);
    }

    public static boolean isWatchOver() {
        // Defaults to true, unlike the false default of most keys in this class.
        return Config.getInstance(BaseApp.gContext).getBoolean("watch_over", true);
    }

    /**
     * 是否打开监控浮窗
     */
    public static boolean isMonitorFloatWindowOpen() {
        return Config.getInstance(BaseApp.gContext).getBoolean("open_monitor_float_window", false);
    }

    /**
     *  是否显示FM房间权限弹窗
     */
    public static boolean isShowFmRoomAuthDialog() {
        return Config.getInstance(BaseApp.gContext).getBoolean("key_show_fm_room_auth_dialog", false);
    }

    /**
     * 是否显示发表动态入口
     */
    public static boolean isShowPublishMomentEntry() {
        return Config.getInstance(BaseApp.gContext).getBoolean("key_show_publish_moment_entry", false);
    }

    /**
     * 是否使用配置的权限
     */
    public static boolean isUseConfigAuthority() {
        return Config.getInstance(BaseApp.gContext).getBoolean("use_config_authority", false);
    }
}
