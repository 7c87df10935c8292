/*
 * Declares string keys for dynamically configured maximum bitrates and a volume percentage; as
 * interface fields they are implicitly public, static and final.
 */
package com.duowan.kiwi.hyvideoview.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    /**
     * 手机网络状态下动态配置最大码率
     */
    String KEY_MOBILE_NETWORK_MAX_RATE = "mobile_network_max_rate";

    /**
     * wifi网络状态下动态配置最大码率
     */
    String KEY_WIFI_NETWORK_MAX_RATE = "mobile_network_max_rate";

    /**
     * 手机内存状态下动态配置最大码率
     */
    String KEY_MEMORY_MAX_RATE = "memory_max_rate";

    /**
     * 音量百分比
     */
    String IMMERSE_VIDEO_VOLUME_PERCENT = "immerse_video_volume_percent";
}
