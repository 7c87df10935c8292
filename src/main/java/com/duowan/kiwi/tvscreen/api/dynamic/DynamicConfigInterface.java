/*
 * Holds the keys for dynamic configuration entries of the casting feature, plus one value constant
 * that is compared against a looked-up setting.
 */
package com.duowan.kiwi.tvscreen.api.dynamic;

import com.duowan.auk.NoProguard;

/**
 * 动态配置接口
 *
 */
public interface DynamicConfigInterface extends NoProguard {
    /**
     * 设备黑名单配置
     */
    String KEY_FLITER_TV_DEVICE = "hyadr_fliter_tv_name";

    /**
     * 视频设备黑名单
     */
    String KEY_FLITER_VIDEO_TV_DEVICE = "hyadr_fliter_video_tv_name";

    /**
     * 动态banner
     */
    String KEY_CAST_CLICK_URL = "key_cast_click_url";

    /**
     * 设备搜索模式
     */
    String KEY_SCREEN_SEARCH_MODE_CONFIG = "key_screen_mode_config";

    /**
     * 电视按钮是否可以显示策略
     */
    String KEY_SHOULD_OPEN_TV = "hyadr_should_Open_TV";

    /**
     * Unlike the other constants this is a setting value, not a key; "0" here marks the TV entry
     * as unabled.
     */
    String KEY_TV_UNABLED = "0";
}
