/*
 * Defines the string keys under which configuration flags and lists are looked up. WupHelper reads
 * the attach-version flag from Config when building the UA, and HybridWupFunction reads the
 * common-verify switch and the main-thread delivery list from the dynamic config module.
 */
package com.duowan.biz.wup.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {


    /**
     * 通用验证开关
     */
    public static final String CONFIG_KEY_COMMON_VERIFY_ENABLE = "config_key_common_verify_enable";

    /**
     * 拼接版本号与abi类型 irNum.handfixVersion.abiType
     */
    public static final String KEY_ATTACH_VERSION_CODE_AND_ABI_TYPE = "hyadr_attach_version_code_and_abi_type";

    /**
     * 不同的Function的静态调度方式，比如，WUP/TAF-RPC, STREAM, ...
     */
    public static final String KEY_FUNCTION_TRANSPORTERS = "hyadr_function_transporters";

    /**
     * 是否在后台子线程执行(如果有指定主线程,就先返回主线程，在回调到子线程执行)
     */
    public static final String KEY_DILIVER_IN_BACKGROUND = "hyadr_diliver_in_background";

    /**
     * When its configured value is non-empty, HybridWupFunction.shouldDeliverInBackground uses it
     * per "servant-function" key instead of the base default.
     */
    public static final String KEY_DILIVER_IN_MAINTHREAD_LIST = "hyadr_diliver_in_mainthread_list";

    public static final String KEY_ENABLE_GZIP = "hyadr_enable_http_gzip";

    /**
     * 是否默认启用一个工作线程
     */
    public static final String KEY_ENABLE_DELIVER_MULTI_THREAD = "hyadr_enable_deliver_multi_thread";


    /**
     * 是否显示个人隐私设置
     */
    public static final String KEY_SHOW_PERSONAL_PRIVACY_SETTING = "hyadr_show_personal_privacy_setting";
}
