/*
 * Mutable bag of frame-rate and long-task figures for one React module plus bundle and app
 * versions; numeric fields start at zero and strings at null.
 */
package com.duowan.biz.report.monitor.api;

public class ReactFPSStat {
    public String moduleName;   // String 模块名字
    public String baseVersion;  // String 基础包版本
    public String busiVersion;  // String 业务包版本
    public int longTaskCount = 0;
    public double longTaskAvgDuration = 0;
    public int longLongTaskCount = 0;
    public double longlongTaskAvgDuration = 0;
    public int maxLongTaskDuration = 0;
    public double avgFPS = 0;
    public String appVersion;
    public boolean isExt;
}
