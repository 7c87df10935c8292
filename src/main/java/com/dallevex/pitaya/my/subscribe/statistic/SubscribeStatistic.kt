/*
 * Sends exposure events for the fans and subscription screens through the IReportModule service,
 * which is fetched once when the object is first used.
 */
package com.dallevex.pitaya.my.subscribe.statistic

import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.wup.model.api.convertTraceToProps

/**
 * 我的关注统计 - 数据上报
 */
object SubscribeStatistic {

    private val reportModule = ServiceCenter2.getService(IReportModule::class.java)


    /**
     * 用户关注或粉丝 - 条目展示
     *
     * @param fans 是否为粉丝页面
     */
    fun exposedFansOrSubscribe(fans: Boolean, trace: String) {
        // The flag only picks the event name; both branches attach the same props built from
        // trace.
        if (fans) {
            reportModule.eventWithProps("sys/useritemshow/fans", trace.convertTraceToProps())
        } else {
            reportModule.eventWithProps("sys/useritemshow/follow", trace.convertTraceToProps())
        }
    }

    /**
     * 正在直播更多 - 关注页面展示
     */
    fun exposedSubscribeRoomPage() {
        // Reports with no props, unlike exposedFansOrSubscribe.
        reportModule.event("sys/pageshow/livingmore/followpage")
    }

    /**
     * 关注用户更多 - 关注页面展示
     */
    fun exposedSubscribeUserPage() {
        reportModule.event("sys/pageshow/personmore/followpage")
    }
}
