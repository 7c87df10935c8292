package com.duowan.kiwi.base.transmit.hybrid.common;

import com.duowan.biz.report.monitor.api.HybridWupError;

import java.util.Set;

/**
 * Contract for a business that receives hybrid wup data by uri, throttled per subscriber at its
 * dispatch interval.
 */
public interface IHybridTransmitSubscriber {
    /**
     * 返回业务id，如 大开 WEEX, 如 大开 RN,  游戏 GAME
     */
    String getBusiType();

    /**
     * Subscriber 关注的所有 Url
     */
    Set<Integer> getSubscribedUris();
    /**
     * wup 数据的上报信息
     * @return null, 不需要上报
     */
    HybridWupError getReportError();

    /**
     * Subscriber 业务分发时间间隔
     */
    int getDispatchInterval();

    /**
     * 当收到 uri 数据时，会调用该方法通知 subscriber
     * @param uri 接收到的 wup uri
     * @param data 接收到的 原始二进制数据
     */
    void onReceivedWupData(final int uri, final byte[] data);

}
