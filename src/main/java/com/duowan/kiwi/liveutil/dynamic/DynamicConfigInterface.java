/*
 * Holds two string keys for dynamic config lookups: a switch for gyroscope observing and the time
 * interval for its reports.
 */
package com.duowan.kiwi.liveutil.dynamic;

import com.duowan.auk.NoProguard;

@SuppressWarnings("unused")
public interface DynamicConfigInterface extends NoProguard {
    String HY_GYROSCOPE_OBSERVE_SWITCH = "hy_gyroscope_observe_switch";
    String HY_GYROSCOPE_OBSERVE_REPORT_TIME_INTERVAL = "hy_gyroscope_observe_report_time_interval";
}
