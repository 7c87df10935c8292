/*
 * Gathers the string keys for ad-related dynamic configuration entries: SDK start-up switches,
 * request and polling switches, reward-video timings and limits, volumes and tips. The interface
 * holds only constants. Interface fields are implicitly public, static and final, so the explicit
 * modifiers on some of them change nothing.
 */
package com.duowan.kiwi.livead.api.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard{

	 /***
     * Ams 是否初始化
     */
	public static final String HYADR_IS_INIT_AMS_SDK = "hyadr_is_init_amsSdk";

	/**
	 * 是否请求csjtoken
	 */
	public static final String HYADR_IS_GET_CSJ_TOKEN = "hyadr_is_get_csjToken";
    /***
     * 进入直播间是否触发数据请求
     * true 触发，false 不触发
     */
    public final static String KEY_ADX_QUERY_AD_ON_ENTER_LIVE = "key_adx_query_ad_on_enter_live";
    /**
     * 是否启动维持活跃线程
     * true 开启， false 不开启
     */
    public final static String KEY_ADX_START_POLL = "key_adx_start_poll";
    /**
     * 图片类型的广告是否需要进行播放时间监测
     * true 开启， false 不开启
     */
    public final static String KEY_AD_IMAGE_TIMER_VIEW_SWITCH = "key_ad_image_timer_view_switch";
    /**
     * Key for the delay applied to the live-room recommend ad request.
     */
    public static final String LIVE_ROOM_RECOMMEND_AD_REQUEST_DELAY = "live_room_recommend_ad_request_delay";
    /**
     * Like the reward-video keys below, this value repeats the constant name itself.
     */
    public static final String NOT_LIVING_AD_VIDEO_ENABLE = "NOT_LIVING_AD_VIDEO_ENABLE";
    /**
     * 悬浮框底纹配置项
     */
    public final static String AD_FLOAT_INSERT_NAVIGATION = "ad_float_insert_navigation";

    /**
     * Key for the ad plugin's voice mute switch, spelled the same as its constant.
     */
    String KEY_LIVE_AD_PLUGIN_VOICE_MUTE = "KEY_LIVE_AD_PLUGIN_VOICE_MUTE";


    /**
     * 激励视频激励框消失时间
     */
    String KEY_REWARD_AD_BOTTOM_VIEW_SHOW_TIME ="KEY_REWARD_AD_BOTTOM_VIEW_SHOW_TIME";

    /**
     * 激励视频激励框激励语
     */
    String KEY_REWARD_AD_GUIDE_MSG = "KEY_REWARD_AD_GUIDE_MSG";

    /**
     * 激励弹窗消失时间
     */
    String KEY_REWARD_AD_GUIDE_SHOW_TIME = "KEY_REWARD_AD_GUIDE_SHOW_TIME";

    /**
     * 激励弹窗提前触发时间
     */
    String KEY_REWARD_AD_GUIDE_AHEAD_TIME = "KEY_REWARD_AD_GUIDE_AHEAD_TIME";

    /**
     * 惊喜激励最大显示次数
     */
    String KEY_REWARD_AD_SHOW_GUIDE_COUNT_LIMIT = "KEY_REWARD_AD_SHOW_GUIDE_COUNT_LIMIT";

    /**
     * 激励视频单场关闭次数
     */
    String KEY_REWARD_AD_CLOSE_COUNT_LIMIT = "KEY_REWARD_AD_CLOSE_COUNT_LIMIT";

    /**
     * 是否开启激励视频入场裸屏动画
     */
    String KEY_REWARD_AD_INIT_ANIMATION_ENABLE = "KEY_REWARD_AD_INIT_ANIMATION_ENABLE";

    String KEY_AD_SWITCH_SHOW_NOBLE_LEVEL = "hyadr_ad_switch_show_noble_lv";
    String KEY_IS_TENCENT_LOL_AD_JUMP_TO_WEBACTIVITY = "huya_is_tencent_lol_ad_jumpto_webactivity";

    String KEY_LIVE_ROOM_RTB_AD_RANDOM_FACTOR = "key_live_room_rtb_ad_random_factor";

    /**
     * Regular ads and match ads read their initial volume from separate keys.
     */
    String KEY_AD_INITIAL_VOLUME = "hyadr_ad_initial_volume";

    String KEY_MATCH_AD_INITIAL_VOLUME = "hyadr_match_ad_initial_volume";
    //AI 打点超时
    String KEY_HUYA_AI_AD_OVERTIME = "huya_ai_ad_overtime";

    /** 广告提示 */
    String KEY_AD_TIP = "huya_ad_tips";
}
