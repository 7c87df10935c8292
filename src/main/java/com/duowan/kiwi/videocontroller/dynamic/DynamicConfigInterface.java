/*
 * Declares the string keys under which the video controller's dynamic configuration switches are
 * stored: network rate caps, scaling version, clarity selection, screen cutout support, night
 * mode, seek tick display and intervals, screencast, Flutter use, guide animation time, preview
 * seek and adaptive rate.
 */
package com.duowan.kiwi.videocontroller.dynamic;

import com.duowan.auk.NoProguard;

/**
 * 针对以下功能点提供开关控制
 */
public interface DynamicConfigInterface extends NoProguard {

    /**
     * The string value, not the constant name, is the key, so editing a value changes which
     * setting is read while renaming a constant does not.
     */
    String KEY_MOBILE_NETWORK_MAX_RATE = "mobile_network_max_rate";

    String KEY_WIFI_NETWORK_MAX_RATE = "mobile_network_max_rate";

    String KEY_VIDEO_MIN_VERSION_SUPPORT_SCALE = "video_min_version_support_scale";

    /**
     * 4G优先使用清晰度标识
     */
    String KEY_NEED_CLEAR_VIDEO_RATE_SELECT = "hyadr_need_clear_video_rate_select";

    /**
     * 是否针对此设备支持刘海屏
     */
    String KEY_SUPPORT_THIS_PHONE_CUTOUT = "hyadr_support_this_phone_cutout";

    /**
     * 针对所有机型是否支持刘海屏
     */
    String KEY_SUPPORT_ALL_PHONE_CUTOUT = "hyadr_support_all_phone_cutout";

    /**
     * 夜间模式
     */
    String KEY_NIGHT_MODE_NEW = "hyadr_night_mode_new";

    String KEY_HALF_SHOW_TICK_SEEK = "half_show_tick_seek";

    String KEY_LAND_SHOW_TICK_SEEK = "land_show_tick_seek";

    String KEY_LOW_HOUR_SEEK_INTERVAL = "low_hour_seek_interval";

    String KEY_MORE_HOUR_SEEK_INTERVAL = "more_hour_seek_interval";

    String KEY_VIDEO_SCREENCAST_ENABLED = "VideoScreencastEnabled";

    /**
     * Unlike most keys here, this value repeats the constant name in upper case.
     */
    String KEY_HOT_REC_VIDEO_ENABLE_FLUTTER = "KEY_HOT_REC_VIDEO_ENABLE_FLUTTER";

    /**
     * 热门推荐多端共播引导动画时长
     */
    String LIVE_ROOM_TV_SCREENCAST_GUIDE_ANIMATION_TIME = "live_room_tv_screencast_guide_animation_time";

    /**
     * 启用视频进度条滑动预览
     */
    String ENABLE_VIDEO_PREVIEW_SEEK = "enable_video_preview_seek";

    /**
     * 启用自适应的码率档位
     */
    String ENABLE_SELF_ADAPTATION_RATE = "enable_self_adaptation_rate";
}
