package com.duowan.biz.report.monitor.api;

/**
 * RN页面FCP测算
 * 传入时间戳减start就是相对时间
 * 1. 基础包加载开始时间         baseBundleLoad                  传入时间戳
 * 2. 基础包加载结束时间         baseBundleLoadEnd               传入时间戳
 * 3. 基础包是否预加载           baseBundlePreload
 * 4. 业务包加载开始时间         busiBundleLoad                  传入时间戳
 * 5. 业务包加载结束包时间        busiBundleLoadEnd               传入时间戳
 * 6. 业务包是否预加载           busiBundlePreload
 * 7. JS加载前发送时间           timeStart                       传入时间戳
 * 8. 是否复用RN页面             isreuse
 * 9. RN页面viewWillAppear的时间 viewAppear                      传入时间戳
 */
public class ReactStat {
    public String moduleName;   // String 模块名字
    public String entryName;    // String 入口名字
    public String baseBundleVersion;    // String 基础包版本
    public String busiBundleVersion;    // String 业务包版本
    public String appVersion;   // String 应用版本
    public String url;          // String 页面地址
    public int isExt;
    /**
     * startTime is the baseline; the timestamp fields below are turned into relative times by
     * subtracting it.
     */
    public long startTime;
    public long endTime;
    public int success;

    public int engineType;
    public double firstResponseRequestBegin;        //首屏关键接口开始
    public double firstResponseRequestEnd;          //首屏关键接口结束
    public String firstResponseRequestFuncname;     //首屏关键接口名称
    public double criticalRequestBegin;             //关键接口开始
    public double criticalRequestEnd;               //关键接口结束
    public String criticalRequestFuncname;          //关键接口函数名称
    public double firstContentful;                  //首屏FCP
    public double firstContentfulCommitCompletedTS;        //首屏FCP - Commit
    public double firstContentfulRenderBeginTS;            //首屏FCP-Render开始
    public double firstContentfulRenderEndTS;              //首屏FCP-Render结束
    public boolean renderAfterFirstResponse;        //首屏Render是否在首屏接口之后
    public double loadingViewDismissTS;             //Loading结束时间
    public int bundleLoadType;
    public int errorCode;       // error code

    public int isreuse;         // 是否复用
    public int baseBundlePreload;   // 是否是预加载
    public int busiBundlePreload;   // 是否是预加载

    /**
     * Defaults to 0 when no FCP scene is set.
     */
    public int fcpScene = 0;//fcp场景
    public long bridgeCreate;
    public long rootViewCreate;
    public long vcCreate;
    public long timeStart;
    public long viewAppear;

    public long baseBundleLoad;
    public long baseBundleLoadEnd;
    public long busiBundleLoad;
    public long busiBundleLoadEnd;
}
