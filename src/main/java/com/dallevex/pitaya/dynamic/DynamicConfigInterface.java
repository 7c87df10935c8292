/*
 * Declares string constants that name dynamic configuration entries. As interface fields they are
 * implicitly public static final, so code can read them directly or enumerate them through
 * Class.getFields. Each entry is addressed by the string value, not by the constant's Java name.
 */
package com.dallevex.pitaya.dynamic;

import com.duowan.auk.NoProguard;

/**
 * doc：通过接口和常量配合完成动态配置
 */
public interface DynamicConfigInterface extends NoProguard {
    /**
     * This first group uses slash-separated values under a params or switch prefix, unlike the
     * flat underscore-style values further down.
     */
    String PARAMS_NATIVE_REPORT_RATE = "params/nativeReportRate";
    String SWITCH_LOG = "switch/log";
    String SWITCH_CRASH_REPORT = "switch/crashReport";
    String SWITCH_OPEN_LOG_WHEN_STARTUP = "switch/openLogWhenStartup";
    String SWITCH_BUGLY2= "switch/bugly2";

    // 日志级别
    String KEY_LOG_LEVEL = "hyadr_log_level";
    // 系统日志开关
    String KEY_LOG_SYSLOG_ENABLED = "hyadr_log_syslog_enabled";
    // 日志增加行号开关
    String KEY_LOG_LINENUM_ENABLED = "hyadr_log_linenum_enabled";
    // 日志在app启动前打开检测开关
    String KEY_LOG_STARTUPLOG_ENABLED  = "hyadr_log_startuplog_enabled";
    // volley线程池大小
    String KEY_VOLLEY_THREADPOOL_SIZE = "hyadr_volley_threadpoll_size";

    /**
     * The value differs from the constant name, so finding where the stored key is used means
     * searching for the string, not the identifier.
     */
    String KEY_DUMP_HPROF_DP = "key_dump_hprof_period";

    String KEY_BACKPRESSED_MOVE2BACK = "backpressed_move2back";
    String KEY_ENABLE_APM_TRACKER = "key_enable_apm_tracker";

    String KEY_APM_LOG_PRINT_COUNT = "key_apm_log_print_count";

    /**
     * Thresholds and their print thresholds are separate keys for threads and for file
     * descriptors, so each can be changed remotely without the other.
     */
    String KEY_THREAD_THRESHOLD = "key_thread_threshold";
    String KEY_THREAD_PRINT_THRESHOLD = "key_thread_print_threshold";
    String KEY_CPU_THRESHOLD = "key_cpu_threshold";
    String KEY_CPU_TOP = "key_cpu_top";
    String KEY_FD_THRESHOLD = "key_fd_threshold";
    String KEY_FD_PRINT_THRESHOLD = "key_fd_print_threshold";
    String KEY_VSS_THRESHOLD = "key_vss_threshold";
    String KEY_JAVA_THRESHOLD = "key_java_threshold";
    String KEY_ENABLE_DETAIL_CHECK = "key_enable_detail_check";
    String KEY_DELAY_BACKGROUND = "key_delay_background";
    String KEY_DELAY_FORGROUNG = "key_delay_forground";

    String KEY_NEED_START_PROPHET = "key_need_start_prophet";

    /**
     * This value keeps an upper-case spelling while most neighbors are lower case; Java string
     * equality is case-sensitive, so a remote entry must use exactly this casing to match.
     */
    String ALPHA_VIDEO_MEDIAPLAYER_ENABLE = "ALPHA_VIDEO_MEDIAPLAYER_ENABLE";
    String KEY_PULL_ALIVE_START_MAIN_PROCESS = "key_pull_alive_start_main_process";
    //vap视频播放方案开关，是否支持声音
    String ALPHA_VIDEO_VAP_WAY_SUPPORT_AUDIO = "alpha_video_vap_way_support_audio";


    String SHOW_UPGRADE_FREELY = "showUpgradeFreely";

    // Tinker热修复背景重启配置
    String TINKER_HOT_FIX_BACKGROUND_RESTART_DELAY = "tinker_hot_fix_background_restart_delay";
    String TINKER_NEED_RESTART_PLAY_BACKGROUND = "tinker_need_restart_play_background";
    String TINKER_NEED_RESTART_FLOATING_WINDOW_BACKGROUND ="tinker_need_restart_floating_window_background";
    //tinker在线补丁轮训切换
    String TINKER_HOT_FIX_CLOUD_QUERY_PERIOD = "tinker_hot_fix_cloud_query_period";
    /**
     * The polling period and its on/off switch are two independent keys, and changing one leaves
     * the other as it was.
     */
    String TINKER_HOT_FIX_CLOUD_QUERY_PERIOD_SWITCH = "tinker_hot_fix_cloud_query_period_switch";

    String KEY_OPEN_FIX_INPUTMANAGER_LEAK_UTIL = "open_fix_inputmanager_leak_util";

    // 检测三方网络请求开关
    String OPEN_NET_TRAFFIC_TEST = "hyadr_open_net_traffic_test";
    String KEY_ROUTER_BLACK_TOAST_MAP = "key_router_black_toast_map";
    // 打开三方应用确认弹窗
    String OPEN_THIRD_APP_DIALOG = "hyadr_need_open_third_dialog";
    String KEY_PUSH_KEEP_ALIVE_SERVICE = "huya_push_keep_alive_service";

    String KIWI_GET_PACKAGE_LIST_TIME_INTERVAL = "kiwi_get_package_list_time_interval";

    String KEY_FORCE_FINISH_PAGE_ON_WXPAY = "hyadr_force_finish_page_on_wxpay";

    String KIWI_CLIP_DATA_IS_OPEN = "kiwi_clip_data_id_open";

    String KIWI_CLIP_DATA_TIME_INTERVAL = "kiwi_clip_data_time_interval";

    /**
     * Also spelled in upper case, so the same exact-casing rule applies to a remote entry for this
     * key.
     */
    String KEY_WIFI_CALL_FREQUNCE_SWITCH = "WIFI_CALL_FREQUNCE_SWITCH";

}
