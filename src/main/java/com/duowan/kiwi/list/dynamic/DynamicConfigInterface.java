/*
 * Collects the string keys the list module uses to look up remote or dynamic configuration values,
 * plus a few default values, in one interface. Every field in an interface is implicitly public
 * static final, and these are compile-time constants, so Java copies their values into each class
 * that uses them. Changing a value therefore needs those classes recompiled too. Lookups match the
 * exact string, so when tracing a switch, search for the literal value and not the field name.
 * Values use mixed prefixes such as "hyadr_", "hy_", "key_" or none.
 */
package com.duowan.kiwi.list.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    /**
     * Only the string value matters at lookup time. Renaming the field is harmless, but editing
     * the literal points callers at a different config entry.
     */
    String KEY_ENABLE_LIST_PREVIEW_SUPPORT = "enable_list_preview_support";

    /**
     * This constant has no KEY_ prefix, yet its value is still a lowercase snake_case key like its
     * neighbours.
     */
    String S10_ATMOSPHERE = "s10_atmosphere";

    String KEY_ENABLE_LIST_FAVOR_CARD = "enable_list_favor_card";

    String KEY_ENABLE_LIST_TOUCH_TIME_PREVIEW_SUPPORT = "enable_list_touch_time_preview_support";

    String KEY_ENABLE_S10_MATCH_PREVIEW_SUPPORT = "enable_s10_match_preview_support";

    String KEY_ENABLE_LIST_FOCUS_PREVIEW_SUPPORT = "enable_list_focus_preview_support";

    //是否是XML in java, 默认是开启
    boolean DEFAULT_VALUE_OF_XML_TO_JAVA = true;

    /**
     * The boolean just above is declared next to this key and is true. The interface itself does
     * not link the two, so any pairing lives in the code that reads them.
     */
    String KEY_XML_TO_JAVA = "hyadr_xml_to_java";

    /**
     * The value carries the "hyadr_" prefix, while the constant name leaves it out.
     */
    String KEY_TOUCH_PREVIEW_STOP_TIME = "hyadr_touch_preview_stop_time";

    //摇晃推荐开关
    String KEY_SHAKE_SHOW_PREVIEW = "hyadr_shake_preview";

    // 累加预览时长
    String KEY_CYCLE_PREVIEW_TIME = "cycle_preview_time";

    // RN的包名
    String RNURLKIWI_AGGREGATELIST = "rnurlkiwi-AggregateList";

    // 猜你喜欢头部仅支持header仅支持configmanager的动态配置
    String KEY_HOMEPAGE_GUESS_YOU_LIKE_HEADER_ADD_GAP = "hy_homepage_guess_you_like_header_add_gap";

    // 猜你喜欢头部仅支持header仅支持configmanager的动态配置
    String KEY_HOMEPAGE_GUESS_YOU_LIKE_HEADER_ADD_SWITCH = "hy_homepage_guess_you_like_header_add_switch";

    /** 首页瀑布流重做 **/
    // 瀑布流Type
    String KEY_HOMEPAGE_WATERFALL_TYPE = "hy_homepage_waterfall_type";
    // 瀑布流投放位间距
    String HY_HOMEPAGE_WATERFALL_ITEM_SPACING = "hy_homepage_waterfall_item_spacing";
    // 瀑布流外边距
    String HY_HOMEPAGE_WATERFALL_MARGIN_TOP = "hy_homepage_waterfall_margin_top";
    /**
     * Only a top margin and a shared left/right margin have keys here; no bottom margin key is
     * declared.
     */
    String HY_HOMEPAGE_WATERFALL_MARGIN_LEFT_RIGHT = "hy_homepage_waterfall_margin_left_right";
    // 瀑布流边角圆角
    String HY_HOMEPAGE_WATERFALL_CONER_RADIUS = "hy_homepage_waterfall_corner_radius";
    // 瀑布流预览态开关
    String KEY_HOMEPAGE_WATERFALL_PREVIEW_ENABLE = "hy_homepage_waterfall_preview_enable";
    // 瀑布流单行布局、多行布局开关
    String KEY_HOMEPAGE_WATERFALL_MULTILINE_ENABLE = "hy_homepage_waterfall_multiline_enable";
    // 瀑布流存量卡片主播卡头部标题隐藏开关
    String KEY_HOMEPAGE_WATERFALL_HIDE_TITLE = "hy_homepage_waterfall_hide_title";
    // 瀑布流卡比例修改
    String KEY_HOMEPAGE_WATERFALL_FIXED_SIZE_ABOVE_AD = "hy_homepage_waterfall_fixed_size_above_ad";
    // 瀑布流卡片圆角开关
    String KEY_HOMEPAGE_WATERFALL_CONNER_SWITCH = "hy_homepage_waterfall_conner_switch";


    //直播推荐左上角引导位跳转更多直播tab开关控制
    String KEY_JUMP_TO_IMMERSEPAGE_FROM_HOMEPAGE_RECOMMENDED = "enable_jump_to_immersepage_from_homepage_recommended";


    String KEY_DISABLE_HYBRID_FRAGMENT_ITEM = "disable_hybrid_fragment_item";
    /**
     * This value is CamelCase, unlike the snake_case keys around it, so a lookup must match its
     * case exactly.
     */
    String KEY_THRES_HOLD_FOR_PREVENT_QUERY_DATA = "PopularityThresholdForPreventQueryData";

    String KEY_HOMEPAGE_HIDE_UGC_ENTRANCE = "key_homepage_hide_ugc_entrance";
    String KEY_ENABLE_SHOW_PRE_VIDEO_TAB = "enable_show_pre_video_tab";

    /**
     * Value and field name match apart from case, with no prefix on either.
     */
    String KEY_HOMEPAGE_RECOM_SHOW_MORE = "homepage_recom_show_more";

    String KEY_NEED_SHOW_ENTERTAINMENT_NEARBY = "key_need_show_entertainment_nearby";

    /**
     * This key and the next differ only in the "video" versus "dynamic_image" part of their
     * values.
     */
    String HOME_LIVECOVER_VIDEO_PREVIEW_WEIGHT = "home_livecover_video_preview_weight";

    String HOME_LIVECOVER_DYNAMIC_IMAGE_PREVIEW_WEIGHT = "home_livecover_dynamic_image_preview_weight";

    //游聊主持人tab是否置顶
    String KEY_YOULIAO_TOP = "key_youliao_top";

    /*
    * 是否允许展示首页banner
    *
    * */
    String KEY_ENABLE_HOME_BANNER_REFRESH = "enable_home_banner_refresh";
    /*
     * 首页刷新后，背景如果已经配置，就不展示banner
     *
     * */
    String ENABLE_DISMISS_BANNER_AFTER_REFRESH = "enable_dismiss_banner_after_refresh";

    //换肤那边动态配置key
    String KEY_RESET_SKIN_CENTER_SKIN = "reset_skin_center_skin";

    /*
    * 客户端控制是否支持tv
    * */
    String HY_TV_STATION_TYPE="hy_tv_station_type";

    /**
     * 列表自动刷新时间间隔阈值Key
     */
    String AUTO_REFRESH_TIME_THRESHOLD = "auto_refresh_time_threshold";

    /**
     * This key and the game-icon key below share the "hyadr_homepage_right_top_" prefix.
     */
    String KEY_HOMEPAGE_RIGHT_TOP_TASK_ICON = "hyadr_homepage_right_top_task_icon";

    String KEY_HOMEPAGE_RIGHT_TOP_GAME_ICON = "hyadr_homepage_right_top_game_icon";

    /**
     * This is a VALUE_ constant, so it holds an image address rather than a key name. Its name
     * pairs it with KEY_HOMEPAGE_RIGHT_TOP_GAME_ICON as that key's default.
     */
    String VALUE_HOMEPAGE_RIGHT_TOP_GAME_ICON_DEFAULT = "https://livewebbs2.msstatic.com/10.0_sy_xyzx.png";

    /**
     * Like the constant above, this holds an image address; its name pairs it with the task-icon
     * key.
     */
    String VALUE_HOMEPAGE_RIGHT_TOP_TASK_ICON_DEFAULT = "https://livewebbs2.msstatic.com/10.0_sy_rwzx.png";

    /**
     * 屏蔽首页横屏品牌tab列表preview预览
     */
    String KEY_ENABLE_TV_PREVIEW_MUTE_TEST = "enable_tv_preview_mute_test";

    /**
     * The value ends in "_image" while the field name ends in "_PNG", so search by the literal.
     */
    String KEY_HOMEPAGE_RECOM_SHOW_LIVING_PNG = "homepage_recom_show_living_png_image";

    // 启动多页面推荐一租一互斥
    String KEY_ENABLE_INSERT_ADDITIONAL_ITEMS = "enable_insert_additional_items";
    // 有直播推荐位的情况下屏蔽一租一投放(新版)
    String KEY_ENABLE_RECOM_INSERT_ADDITIONAL_ITEMS = "enable_recom_insert_additional_items";
    // 安卓改回老版的touch preview
    String KEY_ANDROID_USE_OLD_TOUCH_PREVIEW = "hyadr_use_old_touch_preview";

    /**
     * No KEY_ prefix here, though the value is a key name.
     */
    String ENABLE_HOMEPAGE_ITEM_PREFETCH = "enable_homepage_item_prefetch";

    //是否开启分类频道内数据更新，不清空现有数据
    String KEY_CLASSIFICATION_PARTIAL_REFRESH  = "hyadr_classification_partial_refresh ";

    /**
     * The field name and the value share the same words.
     */
    String KEY_LIVE_LIST_PREVIEW_SWITCH  = "key_live_list_preview_switch";

    //视频列表是否需求特殊处理loadmore为gone
    String KEY_SPECIAL_LOAD_MORE = "key_special_load_more";

    /**
     * Value and field name match apart from case.
     */
    String KEY_WATCH_TOGETHER_VIP_PREVIEW_FINISH_TEXT = "key_watch_together_vip_preview_finish_text";
}
