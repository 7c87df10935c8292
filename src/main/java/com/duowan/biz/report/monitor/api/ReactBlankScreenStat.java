/*
 * Holds one blank-screen report for a React page, with module and entry names, base and business
 * bundle versions, app version, a blank type and an ext flag; the constructor takes isExt before
 * blankType, the reverse of the field order.
 */
package com.duowan.biz.report.monitor.api;

public class ReactBlankScreenStat {
    public String moduleName;   // 模块名字
    public String entryName;    // 入口名字
    public String baseBundleVersion;    // 基础包版本
    public String busiBundleVersion;    // 业务包版本
    public String appVersion;
    public int blankType;   // 白屏类型
    public int isExt;         // 是否是Ext

    public ReactBlankScreenStat(String moduleName, String entryName, String baseBundleVersion, String busiBundleVersion, String appVersion, int isExt, int blankType) {
        this.moduleName = moduleName;
        this.entryName = entryName;
        this.baseBundleVersion = baseBundleVersion;
        this.busiBundleVersion = busiBundleVersion;
        this.appVersion = appVersion;
        this.isExt = isExt;
        this.blankType = blankType;
    }
}
