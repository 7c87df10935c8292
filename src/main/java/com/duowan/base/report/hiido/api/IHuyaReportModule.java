package com.duowan.base.report.hiido.api;

import com.duowan.ark.ArkValue;

public interface IHuyaReportModule {
    /**
     * Resolved once when the interface is initialized, so switching the test environment at
     * runtime does not change this name.
     */
    String REPORT_APP_NAME = ArkValue.isTestEnv() ? "acme_andriod_test" : "acme_andriod";

    /**
     * 初始化
     */
    void init(String uid);

    /**
     * 供业务的模块引用 获取业务自己的引用对象
     *
     * @see IReportHelper
     */
    void attachReportHelper(IReportHelper iReportHelper);

    /**
     * 点击事件统一入口
     *
     * @param eventName 事件名称
     */
    void reportClick(String eventName);

    /**
     * 关注事件上报
     *
     * @param uid          主播的ID
     * @param isSubscribed 是否被关注
     */
    void reportSubscribe(int uid, boolean isSubscribed);

    /**
     * 多线路切换埋点
     */
    void onMultiLineSwitch();

    /**
     * 存储进入频道的traceid
     *
     * @param ayyuid  主播的id
     * @param traceId 进入频道traceid
     */
    void setJoinChannelTraceId(long ayyuid, String traceId);

    /**
     * 根据ayyuid获取进入频道的trace id
     */
    String getJoinChannerTraceId(long ayyuid);

    /**
     * 记录当前频道的trace id
     */
    void onJoinChannel();

    /**
     * 获取当前频道的trace id
     */
    String getVideoDetailTraceId();

    /**
     * Sets the value that getVideoDetailTraceId returns.
     */
    void setVideoDetailTraceId(String traceId);

    /**
     * 开启广告视频上报埋点接口
     *
     * @param url      格式 __APPKEY__、__IMEI__、__TIME__、__TYPE__
     * @param imei     设备IMEI
     * @param adsAppId 广告应用id
     */
    void reportAdrOpen(String url, String imei, String adsAppId);

    /**
     * Takes the anchor uid and the channel sid as long values, while reportSubscribe takes the uid
     * as an int.
     */
    void onLeaveChannel(long uid, long sid);
}
