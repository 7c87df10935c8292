/*
 * Collects the string keys under which the match community's dynamic configuration values are
 * read; interface fields are implicitly public static final, so every user shares one set of
 * constants.
 */
package com.duowan.kiwi.matchcommunity.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    // 赛事评论发布文本最大字符数
    String MATCH_COMMUNITY_PUBLISH_MAX_INPUT_LENGTH = "hyadr_match_community_publish_max_input_length";

    // 赛事评论模块使用的文件模块
    String MATCH_COMMUNITY_ENABLE_MENU = "hyadr_match_community_enable_menu";

    // 赛事评论使用的小菜单模位置
    String MATCH_COMMUNITY_ENTRANCE_NUMBER = "hyadr_match_community_entrance_number";

    //动态效果
    String KEY_MATCH_COMMUNITY_PUBLISHER_GIF_ENABLE = "key_match_community_publisher_gif_enable";

    // 赛事悬浮球动效开关
    String KEY_MATCH_COMMUNITY_BALL_ENABLE = "hyadr_key_match_community_ball_enable";

    String KEY_MATCH_COMMUNITY_RN_PUBLISH_BALL_ENABLE = "hyadr_key_match_community_rn_publish_ball_enable";//开关

    // 投票功能控制
    String KEY_MATCH_COMMUNITY_RN_PUBLISHER_VOTE_ENABLE = "hyadr_key_match_community_publisher_vote_enable";

    // 赛事讨论大小
    String KEY_MATCH_COMMUNITY_PUBLISHER_GIF_SIZE = "key_match_community_publisher_gif_size";

    /**
     * Lookups use the string value, so the constant can be renamed freely, but the string must
     * stay exactly as it is, spelling included.
     */
    String PUBLISH_TOPIC_HEIGHT_LIGHT_REGEX = "publish_topic_height_light_regex";

    String LIVE_MATCH_ROOM_NOTICE_WONDERFUL_MSG_DELAY = "hyadr_live_match_room_notice_wonderful_msg_delay";

    // 赛事讨论浮动时间
    String MATCH_FLOAT_DURATION = "hyadr_match_float_duration";
    /**
     * The two bubble interval keys after this one share one description but are different strings,
     * so they read separate values.
     */
    String MATCH_DISCOVERY_TAB_SHOW_BUBBLE_DELAY = "hyadr_match_discovery_tab_show_bubble_delay";
    // 发现tab提醒间隔天数
    String EXPLORE_DISCOVERY_TAB_BUBBLE_INTERVAL = "explore_discovery_tab_bubble_interval";

    // 发现tab提醒间隔天数
    String QUERY_DISCOVERY_TAB_BUBBLE_INTERVAL = "query_discovery_tab_bubble_interval";

    String MATCH_COMMUNITY_ENTRANCE_PUSH_TIP_SECOND = "hyadr_match_community_entrance_push_tip_second";

    // 发现tab提示气泡
    String DISCOVER_TAB_BUBBLE_PRIORITY = "hyadr_discover_tab_bubble_priority";

    // 发现tab僵尸粉提示气泡
    String ENABLE_DISCOVER_TAB_BUBBLE_NEW_MODE = "enable_discover_tab_bubble_new_mode";

    /**
     * Some keys carry the hyadr_ prefix and others do not; each string must match its configured
     * key exactly, prefix included.
     */
    String SQUARE_BACK_AUTO_REFRESH = "hyadr_square_back_auto_refresh";

    String HOME_PAGE_POPUP_PUSH_AUTO_HIDE = "hyadr_home_page_popup_push_auto_hide";
}
