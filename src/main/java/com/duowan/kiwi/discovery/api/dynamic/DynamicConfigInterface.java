/*
 * Declares string keys for config lookups about the discovery page, its video list, the community
 * square and a few tabs, plus two int plan values. The interface holds constants only, so nothing
 * here reads a stored value, and a lookup matches on the strings, not on the field names.
 */
package com.duowan.kiwi.discovery.api.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    String S10_ATMOSPHERE = "s10_atmosphere";
    /**
     * 发现页猜你喜欢算法切换
     */
    String KEY_DISCOVERY_RECOMMEND_PLAN = "key_discovery_recommend_plan";
    /**
     * Plan values 1 and 2 sit beside the recommend-plan key as its options; no other plan value is
     * declared here.
     */
    int DISCOVERY_RECOMMEND_PLAN_1 = 1;
    int DISCOVERY_RECOMMEND_PLAN_2 = 2;

    String KEY_HUCHE_COMMUNITY_AB_TEST = "key_huche_community_ab_test";

    /**
     * Unlike the other keys, this string is upper case and matches its field name, so a
     * case-sensitive lookup must use it exactly as written.
     */
    String HU_CHE_SQUARE_LOADING_STRATEGY_ENABLED = "HU_CHE_SQUARE_LOADING_STRATEGY_ENABLED";

    //隐藏ugc
    String KEY_HUCHE_HIDE_UGC_ENTRANCE = "hide_community_ugc";

    //展示评论
    String KEY_VIDEO_SHOW_COMMENT = "key_video_show_comment";

    //评论展示样式
    String KEY_DISCOVERY_VIDEO_COMMENT_VISIBILITY = "key_discovery_video_comment_visibility";

    // 是否显示作者信息
    String KEY_DISCOVERY_VIDEO_SHOW_AUTHOR_INFO = "key_discovery_video_show_author";

    //热门视频接口请求页数
    String KEY_DISCOVERY_VIDEO_MAX_PAGE = "key_discovery_video_max_page";

    // 发现页 tab, json数据
    String KEY_DISCOVERY_TAB_CONFIG_JSON_NEW = "discovery_tab_config_json_new";
    // 发现陪伴 tab 对应frameId
    String KEY_DISCOVERY_ACCOMPANY_GAME_ID = "hyadr_discovery_accompany_game_id";
    //发现陪伴页面显示/隐藏
    String KEY_DISCOVERY_ACCOMPANY_SWITCH = "hyadr_discovery_accompany_switch";

    //发现FM 对应frameId
    String KEY_FM_DISCOVERY_GAME_ID = "hyadr_fm_discovery_game_id";
    //发现FM 页面显示/隐藏
    String KEY_FM_SWITCH_DISCOVERY = "hyadr_fm_switch_discovery";

    //开关，视频列表样式
    String KEY_DISCOVERY_VIDEO_LIST_STYLE = "key_discovery_video_list_style";

    //开关，是否展现电影
    String KEY_DISCOVERY_CINEMA_SWITCH = "key_discovery_cinema_switch";

    String KEY_DISCOVERY_ECOMMERCE = "key_discovery_ecommerce";

    String KEY_HU_CHE_DYNAMIC_TAB_ENABLE = "key_hu_che_dynamic_tab_enable";

    String KEY_HUCHE_CHANGE_GAME_GUIDE_SHOW_TIME = "key_huche_change_game_guide_show_time";

    String KEY_DISCOVERY_DEFAULT_SELECT_ITEM = "key_discovery_default_select_item";
}
