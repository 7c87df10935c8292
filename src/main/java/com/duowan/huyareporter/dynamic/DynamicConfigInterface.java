/*
 * Gathers seven string keys for dynamic configuration as interface constants, all implicitly
 * public static final: two slash-separated parameter paths and five underscore-named keys.
 */
package com.duowan.huyareporter.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
     String PARAMS_MAX_UEH_PERDAY = "params/maxUEHPerDay";
     String PARAMS_MAX_UEH_PERDAY_BETA = "params/maxUEHPerDayBeta";

     String KEY_HS_SDK_PAUSED = "key_hs_sdk_paused";
     String KEY_HUYA_REPORT = "hyadr_report_channel_config";

     String SHOULD_USE_NEW_REPORT_API = "should_use_new_report_api";
     String SHOULD_USE_NEW_HUAWEI_CHANNEL_API = "should_use_new_huawei_channel_api";

     String SHOULD_USE_SECRET_REPORT_INIT = "should_use_secret_report_init";
}
