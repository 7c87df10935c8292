/*
 * Holds string keys for configuration switches plus one default value. Key values don't always
 * match the constant names, e.g. HY_RECOMMEND_CLOSE_SIX_GRID holds "hy_recommend_close_6grid", so
 * match on the value.
 */
package com.duowan.kiwi.ad.dynamic;

import com.duowan.auk.NoProguard;

/**
 * 开关配置
 */
public interface DynamicConfigInterface extends NoProguard {
    String HYADR_AD_VIDEO_PLAY_SECOND_REPORT = "hyadr_ad_video_play_second_report";
    String HY_RECOMMEND_CLOSE_SIX_GRID = "hy_recommend_close_6grid";
    String HYADR_IS_GET_CSJ_TOKEN = "hyadr_is_get_csjToken";
    String HYADR_IS_INIT_AMS_SDK = "hyadr_is_init_amsSdk";
    String HYADR_HUYA_DIDSDK_SWITCH = "hyadr_huya_didsdk_switch";
    /**
     * Default for HYADR_HUYA_DIDSDK_SWITCH; no other key here is given a default.
     */
    boolean HYADR_HUYA_DIDSDK_SWITCH_DEFAULT = true;//默认打开
    String HYADR_AD_VIDEO_CACHE_SIZE_KB = "hyadr_ad_video_cache_size_kb";
    String AD_MAX_RESPONSE_CONTENT_LENGTH = "hyadr_ad_response_max_content_length";
    String HY_IS_SHIELD_AD_IN_LIVING_ROOM = "HYIsNeedShieldAdInLivingRoom";
    String HY_IS_SHIELD_AD_OUT_LIVING_ROOM = "HYIsNeedShieldAdOutLivingRoom";
    String HY_IS_SHIELD_AD_FOR_ALL = "HYIsNeedShieldAdForAll";
    String DOWNLOAD_DIALOG_HY_LANDING_URLS = "download_dialog_hy_landing_urls";
}
