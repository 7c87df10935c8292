package com.duowan.base.report.monitor.api;

/**
 * 一次接口请求的统计数据，由 IApiStatManager 创建和回收
 */
public class ApiStat {

    public enum Scheme {
        http,
        hysignal
    }

    public enum DataType {
        wup,
        json
    }

    public Scheme scheme;
    public String authority;
    public String path;
    public DataType dataType;
    public int success;
    public int retCode;
    public String errorInfo;
    public int requestSize;
    public int responseSize;
    public int responseTime;
    public long suspendTime;
    public Boolean beginNetAvailable;
    public Boolean endNetAvailable;
    public String beginNetStatus;
    public String endNetStatus;

    /**
     * 回收前清空，复用时不带上次的数据
     */
    public void clear() {
        scheme = null;
        authority = null;
        path = null;
        dataType = null;
        success = 0;
        retCode = 0;
        errorInfo = null;
        requestSize = 0;
        responseSize = 0;
        responseTime = 0;
        suspendTime = 0;
        beginNetAvailable = null;
        endNetAvailable = null;
        beginNetStatus = null;
        endNetStatus = null;
    }
}
