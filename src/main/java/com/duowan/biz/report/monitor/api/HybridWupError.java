/*
 * Mutable bean describing hybrid wup failures, holding a business name and subtype, the failing
 * URI, an error count and the interval that count covers, each behind a plain getter and setter
 * with no checks, so unset strings stay null and unset ints stay 0.
 */
package com.duowan.biz.report.monitor.api;

/**
 * hybrid wup失败上报，用于跟踪报错
 */
public class HybridWupError {

    public int mCount; //在一个interval时间内错误次数
    public String mBusi;   //业务名称，相当于alarmcode
    public String mBusiType;   //业务子类型
    public String mUri;    //错误URI
    public int mInterval;  //轮询间隔

    public String getBusi() {
        return mBusi;
    }

    public String getBusiType() {
        return mBusiType;
    }

    public int getCount() {
        return mCount;
    }

    public int getInterval() {
        return mInterval;
    }

    public String getUri() {
        return mUri;
    }

    public void setBusi(String busi) {
        mBusi = busi;
    }

    public void setBusiType(String busiType) {
        mBusiType = busiType;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public void setInterval(int interval) {
        mInterval = interval;
    }

    public void setUri(String uri) {
        mUri = uri;
    }

}
