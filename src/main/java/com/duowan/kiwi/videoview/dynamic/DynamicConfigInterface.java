/*
 * Declares only string constants used as keys for dynamic configuration lookups by the video view,
 * covering rate limits, night mode, cutout support, channel-exit delay and hot recommendation
 * settings; the interface extends the NoProguard marker interface and has no methods.
 */
package com.duowan.kiwi.videoview.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    String ENABLE_SELF_ADAPTATION_RATE = "enable_self_adaptation_rate";
    String KEY_NIGHT_MODE_NEW = "hyadr_night_mode_new";
    String KEY_WIFI_NETWORK_MAX_RATE = "mobile_network_max_rate";
    String KEY_MOBILE_NETWORK_MAX_RATE = "mobile_network_max_rate";
    String KEY_DELAY_EXIT_CHANNEL_ON_VIDEO = "delay_exit_channel_on_video";
    String KEY_NEED_CLEAR_VIDEO_RATE_SELECT = "hyadr_need_clear_video_rate_select";
    String KEY_SUPPORT_THIS_PHONE_CUTOUT = "hyadr_support_this_phone_cutout";
    String KEY_SUPPORT_ALL_PHONE_CUTOUT = "hyadr_support_all_phone_cutout";
    String KEY_HOT_REC_VIDEO_ENABLE_FLUTTER = "KEY_HOT_REC_VIDEO_ENABLE_FLUTTER";
}
