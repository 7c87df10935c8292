/*
 * Sends skill-detail-page analytics events through one shared report module, which is fetched from
 * ServiceCenter2 when the object is first used. Each method turns its arguments into a map of
 * string properties and passes it, with a fixed slash-separated event key, to eventWithProps.
 * clickEvaluate is the exception: it sends a bare event with no properties. The methods share no
 * state apart from the report handle, so they can be called in any order.
 */
package com.dallevex.pitaya.accompany.skill.detail.statistic

import com.duowan.base.report.generalinterface.IReportModule
import app.core.ServiceCenter2

object PitayaSkillDetailStatistic {

    @JvmField
    val report = ServiceCenter2.getService(IReportModule::class.java)

    /**
     * 曝光
     */
    fun pageShow(masterUid: Long, skillId: Int) {
        // Property key spelling varies by event: pageShow, exposedEvaluate and clickVoice use
        // skillid, while clickOrder, clickChat and clickOrSwipePicture use skill_id. Each map is
        // sent with its keys exactly as written.
        val props = mapOf("uid" to masterUid.toString(), "skillid" to skillId.toString())
        report.eventWithProps("sys/pageshow/skillpage", props)
    }

    /**
     * 点击订阅按钮
     */
    fun clickSubscribe(masterUid: Long, skillId: Int) {
        val props = mapOf("uid" to masterUid.toString(), "skillid" to skillId.toString())
        report.eventWithProps("usr/click/subscribe/skillpage", props)
    }

    /**
     * 点击分享按钮
     */
    fun clickShare(masterUid: Long) {
        val props = mapOf("uid" to masterUid.toString())
        report.eventWithProps("usr/click/share/skillpage", props)
    }

    /**
     * 点击头像
     */
    fun clickAvatar(masterUid: Long) {
        val props = mapOf("uid" to masterUid.toString())
        report.eventWithProps("usr/click/headsculpture/skillpage", props)
    }

    /**
     * 点击进个人页
     */
    fun clickPersonal(masterUid: Long) {
        val props = mapOf("uid" to masterUid.toString())
        report.eventWithProps("usr/click/personalpage/skillpage", props)
    }

    /**
     * 点击立即约按钮
     */
    fun clickOrder(srcType: Int, skillId: Int) {
        // This event carries the source type and skill but no uid.
        val props = mapOf("src_type" to srcType.toString(), "skill_id" to skillId.toString())
        report.eventWithProps("usr/click/order/skillpage", props)
    }

    /**
     * 点击聊天按钮
     */
    fun clickChat(masterUid: Long, skillId: Int, srcType: Int, traceId: String) {
        // traceId is already a String and is passed through unchanged, so an empty id is sent as
        // an empty value.
        val props = mapOf(
            "uid" to masterUid.toString(),
            "skill_id" to skillId.toString(),
            "src_type" to srcType.toString(),
            "traceid" to traceId
        )
        report.eventWithProps("usr/click/message/skillpage", props)
    }

    /**
     * 点击或滑动图片
     */
    fun clickOrSwipePicture(type: Int, masterUid: Long, skillId: Int) {
        // The numeric type is sent as text, so 2 becomes "2".
        val props = mapOf(
            "type" to type.toString(), "uid" to masterUid.toString(), "skill_id" to skillId.toString()
        )
        report.eventWithProps("usr/click/picture/skillpage", props)
    }

    /**
     * 滑动图片墙
     */
    fun slipPhotoWall(masterUid: Long) {
        val props = mapOf(
            "uid" to masterUid.toString()
        )
        report.eventWithProps("usr/slip/photowall/skillpage", props)
    }

    /**
     * 点击评论按钮
     */
    fun clickEvaluate() = report.event("usr/click/commentbtn/skillpage")

    /**
     * 评论曝光
     */
    fun exposedEvaluate(masterUid: Long, skillId: Int) {
        val props = mapOf("uid" to masterUid.toString(), "skillid" to skillId.toString())
        report.eventWithProps("sys/pageshow/comment/skillpage", props)
    }

    /**
     * 语音点击
     */
    fun clickVoice(masterUid: Long, skillId: Int) {
        val props = mapOf("uid" to masterUid.toString(), "skillid" to skillId.toString())
        report.eventWithProps("usr/click/playvoice/skillpage", props)
    }

    /**
     * 消息提示曝光
     */
    fun showTip(masterUid: Long?) {
        // Because masterUid is nullable and toString works on null, a null uid is sent as the text
        // "null".
        val props = mapOf("uid" to masterUid.toString())
        report.eventWithProps("sys/pageshow/imtips/skillpage", props)
    }

}
