/*
 * Names the keys used to look up crash-reporting settings from configuration, covering sampling
 * rates as numerator/denominator pairs, bugly native and ANR capture, ANR detection, periodic
 * main-thread stack printing, artificial crash injection, reporting to the crash platform and
 * WebView info collection, plus integer codes for the WebView collection mode.
 */
package com.duowan.kiwi.crashreport.dynamic;

import com.duowan.auk.NoProguard;

/**
 * Description: 运营平台可更改的配置存储
 */
public interface DynamicConfigInterface extends NoProguard {
    String KEY_CRASH_OPEN_RATE_NUM = "hyadr_crash_open_rate_num";/*openRateNum/openRateDen 采集比率*/
    String KEY_CRASH_OPEN_RATE_DEN = "hyadr_crash_open_rate_den";
    String KEY_HIIDO_CRASH_LIMIT = "hyadr_hiido_crash_limit";
    String KEY_ENABLE_P2P = "hyadr_enable_p2p";                         /*是否开启p2p*/
    String KEY_BUGLY_OPEN_CATCH_NATIVE_RATE_NUM = "hyadr_bugly_open_catch_native_rate_num";           /*是否捕获native */
    String KEY_BUGLY_OPEN_CATCH_ANR_RATE_NUM = "hyadr_bugly_open_catch_anr_rate_num";              /*是否捕获ANR */
    /**
     * These denominator keys follow the same numerator/denominator naming as the crash open rate
     * pair, matching the native and ANR _NUM keys above.
     */
    String KEY_BUGLY_OPEN_CATCH_NATIVE_RATE_DEN = "hyadr_bugly_open_catch_native_rate_den";
    String KEY_BUGLY_OPEN_CATCH_ANR_RATE_DEN = "hyadr_bugly_open_catch_anr_rate_den";
    String KEY_FORCE_USE_BUGLY = "hyadr_force_use_bugly";      /*强制使用bugly*/

    String KEY_IS_ENABLE_ANR_DETECT = "is_enable_anr_detect";        /*是否可检测anr */
    String KEY_IS_ENABLE_MAIN_STACK_PRINT = "is_enable_main_stack_print";   /*是否可每隔一段时间打印主线程的调用栈 */
    String KEY_MAIN_STACK_PRINT_TIME = "is_enable_main_stack_print_time";   /*打印主线程调用条目的时间间隔*/
    String KEY_ARTIFICIAL_CRASH_PER_SECOND_RATE = "artificial_crash_per_second_rate"; /*分机型人工植入 Crash 比率*/
    String KEY_ARTIFICIAL_CRASH_IS_SWITCH = "artificial_crash_is_switch";/*分机型人工植入 Crash 开关*/


    String KEY_IS_REPORT_HY_CRASH_URL = "is_report_to_huya_crash";  /*crash收集上报到crash平台开关*/

    String KEY_COLLECT_WEBVIEW_INFO_TYPE = "hyadr_collect_webview_info_type"; /*crash收集webview info开关*/

    int TYPE_COLLECT_ALL = 1;       /*收集所有crash信息*/
    int TYPE_COLLECT_NATIVE = 2;    /*收集native类型crash信息*/
    /**
     * TYPE_DEFAULT has the same value as TYPE_COLLECT_NATIVE, so the default mode collects
     * native-type crash info only.
     */
    int TYPE_DEFAULT = 2;
}
