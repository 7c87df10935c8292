/*
 * Holds fixed values for metric reporting: report and config endpoint URLs with a separate oversee
 * pair, and the remote servant and function names with the request key. It also holds keys for
 * stored request, success, failure and disk counters, the switch name for limiting reports, metric
 * names for the module's own quality reports, and byte size units.
 */
package com.duowan.monitor

object MonitorConstants {
    const val SERVICE_URL = "https://statwup.monitor.example"
    const val CONFIG_URL = "https://configapi.monitor.example"
    const val CONFIG_OVERSEE_URL = "https://configapi.oversee.example/"
    const val SERVICE_OVERSEE_URL = "https://statwup.oversee.example"
    const val SERVANT_NAME = "metric"
    const val FUNC_NAME = "reportDetailV2"
    const val REQUEST_KEY = "tReq"
    const val MONITOR_SP_NAME = "monitor.report.sp"
    const val MONITOR_RESULT_REQUEST_KEY = "monitor.result.request"
    //原始数据请求总数key
    const val MONITOR_RESULT_TOTAL_KEY = "monitor.result.total"
    //原始失败条数key
    const val MONITOR_RESULT_FAILED_KEY = "monitor.result.fail"
    //原始成功条数key
    const val MONITOR_RESULT_SUCCESS_KEY = "monitor.result.success"
    //磁盘数据总条数key
    const val MONITOR_RESULT_DISK_TOTAL_KEY = "monitor.result.disk.total"
    //磁盘数据成功条数key
    const val MONITOR_RESULT_DISK_SUCCESS_KEY = "monitor.result.disk.success"
    //磁盘数据失败条数key
    const val MONITOR_RESULT_DISK_FAIL_KEY = "monitor.result.disk.fail"
    //控流开关
    const val MONITOR_LIMITING_SWITCH = "monitor_report_disable"
    const val DYNAMIC_INSTANCE_KEY = "mtp.limiting.manager"
    //mtp_monitor相关日志metricname
    const val MONITOR_REPORT_RESULT_METRICNAME = "mtp.monitor.report.quality"
    //mtp_monitor 数据库数据上报
    const val MONITOR_DB_ERROR = "mtp.monitor.report.db.quality"
    const val KB = 1024
    const val MB = KB * 1024
    /**
     * 1024 cubed is 1073741824, which still fits in Int; a larger unit built the same way would
     * overflow.
     */
    const val GB = MB * 1024

}
