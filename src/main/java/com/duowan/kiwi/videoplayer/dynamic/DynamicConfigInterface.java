/*
 * Collects the string keys used to look up dynamic configuration values for the video player, such
 * as caching, HTTPS streaming, preview and HTTP DNS switches. It declares only constants and no
 * methods.
 */
package com.duowan.kiwi.videoplayer.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    String KEY_HY_LIVE_PREVIEW = "key_hy_live_preview";
    String KEY_HY_VIDEO_PREVIEW = "key_hy_video_preview";
    String KEY_ENABLE_PLAYER_SUBTITLE = "key_enable_player_subtitle";
    /**
     * 预加载播放器
     */
    String KEY_HUYA_PRE_LOAD_VOD_INSTANCE = "hyadr_pre_load_vod_player_instaance";
    String KEY_VALID_SEEK_TIME = "key_valid_seek_time";

    /**
     * 点播+缓存的配置
     */
    String KEY_PLAYER_CONFIG = "vod_player_config";
    String KEY_VOD_CHACH_TIME_SETTING = "key_vod_cache_time_setting";
    String KEY_VOD_LEVEL_MID_VOLUME = "key_vod_level_mid_volume";
    String KEY_FORCE_VOD_TYPE_MP4 = "key_force_vod_type_mp4";
    String KEY_CUSTOMIZE_HY_VIDEO_CACHE = "key_customize_cache_path";
    String KEY_ENABLE_VIDEO_DENS = "enable_video_dns";
    String KEY_OPEN_HY_PLAYER_USER_TEXTUREVIEW = "vod_open_use_textureview";

    /**
     * 点播+缓存优化
     */
    String KEY_VOD_CACHE_TIME = "vod_cache_time";

    /**
     * VodHttpDns reads the same string as its domain refresh interval in seconds, with a default
     * of 180.
     */
    String KEY_VOD_DOMAIN_EXPIRED = "key_vod_domain_expired";

    /**
     * VodHttpDns reads the same string, defaulting to true, to decide whether to resolve domains
     * at all.
     */
    String KEY_VOD_USE_HTTPDNS = "hyadr_vod_use_httpdns";

    /**
     * 支持同时存在多码率
     */
    String KEY_ENABLE_PLAYER_SWITCH_STREAM = "EnablePlayerSwitchStream";

    String VOD_STREAM_USE_HTTPS = "vod_stream_use_https";
    String VOD_STREAM_RETRY_HTTPS = "vod_stream_retry_https";
    //兼容横屏全屏导致的黑屏解决方案
    String VOD_BLACK_SCREEN_OPT_CLOSE = "vod_black_screen_opt_close";
}
