/*
 * Sends analytics events for the follow-page moment feed through one shared report module. Each
 * function builds a map of string keys to string values from its arguments and passes it, with a
 * fixed event path, to eventWithProps. The object keeps no state between calls apart from that
 * module. Exposure reporting can emit two events for one moment, while each click function emits
 * exactly one.
 */
package com.dallevex.pitaya.home.main.subscribe.statistic

import app.core.ServiceCenter2
import com.duowan.HUYA.MomentInfo
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.base.moment.data.momentType
import com.dallevex.pitaya.home.main.subscribe.domain.MomentSource

object HomeMomentStatistic {
    /**
     * Looked up once, when the object is first used, and reused by every function below, so all
     * events go through the same module instance.
     */
    private val reportModule: IReportModule = ServiceCenter2.getService(IReportModule::class.java)

    //点击动态列表页面
    fun clickMoment(item: MomentInfo) {
        // Ids and the moment type go through toString, so the map holds only strings. content_type
        // comes from the imported momentType extension on MomentInfo.
        reportModule.eventWithProps(
            "usr/click/moment/followpage",
            mapOf(
                "id" to item.lMomId.toString(),
                "master_uid" to item.lUid.toString(),
                "content_type" to item.momentType.toString()
            )
        )
    }

    //动态列表页面曝光
    fun exposedMomentInFollowPage(momentInfo: MomentInfo, source: MomentSource) {
        // A moment from the Recommend source produces two events: the recommendation exposure
        // first, then the subscribe-tab content exposure. Any other source produces only the
        // second.
        if (source == MomentSource.Recommend) {
            reportModule.eventWithProps(
                "sys/pageshow/recommend/followpage",
                mapOf("id" to momentInfo.lMomId.toString())
            )
        }
        reportModule.eventWithProps(
            "sys/pageshow/content/subscribe_tab",
            mapOf("content_type" to momentInfo.momentType.toString())
        )
    }


    //动态-点赞
    fun clickMomentLike(id: Long, masterUid: Long) {
        reportModule.eventWithProps(
            "usr/click/moment-like/followpage",
            mapOf("id" to id.toString(), "master_uid" to masterUid.toString())
        )
    }

    //动态-评论
    fun clickMomentComment(id: Long, masterUid: Long) {
        reportModule.eventWithProps(
            "usr/click/moment-comment/followpage",
            mapOf("id" to id.toString(), "master_uid" to masterUid.toString())
        )
    }


    //动态-分享
    fun clickMomentShare(id: Long, masterUid: Long) {
        reportModule.eventWithProps(
            "usr/click/moment-share/followpage",
            mapOf("id" to id.toString(), "master_uid" to masterUid.toString())
        )
    }

    //查看动态资料页(点击主播头像)
    fun clickMomentAvator(id: Long, masterUid: Long) {
        reportModule.eventWithProps(
            "usr/click/moment-profile/followpage",
            mapOf("id" to id.toString(), "master_uid" to masterUid.toString())
        )
    }

    //动态-私聊
    fun clickMomentChat(masterUid: Long) {
        reportModule.eventWithProps(
            "usr/click/chat/followpage",
            mapOf("master_uid" to masterUid.toString())
        )
    }

    //动态-技能
    fun clickMomentSkill(id: Long, masterUid: Long, skillID: Int) {
        reportModule.eventWithProps(
            "usr/click/moment-skill/followpage",
            mapOf(
                "id" to id.toString(),
                "master_uid" to masterUid.toString(),
                "skiiId" to skillID.toString()
            )
        )
    }
}
