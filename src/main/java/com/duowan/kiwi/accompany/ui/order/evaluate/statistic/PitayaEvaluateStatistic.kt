/*
 * Sends analytics events for the order evaluation screens through the report module, which is
 * fetched once from ServiceCenter2. Each method sends a fixed event id with a map of string
 * properties. Numeric ids are turned into decimal strings, and null strings in submitEvaluate
 * become empty strings, so every key is always present. Only the first two methods are @JvmStatic,
 * so Java code reaches the others through INSTANCE.
 */
package com.duowan.kiwi.accompany.ui.order.evaluate.statistic

import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.IReportModule
import kotlin.jvm.JvmStatic

object PitayaEvaluateStatistic {

    /**
     * Looked up once, when the object is first used, and shared by every method below.
     */
    private val report = ServiceCenter2.getService<IReportModule>(IReportModule::class.java)

    /**
     * 曝光评价弹窗
     */
    @JvmStatic
    fun exposedEvaluateWindow(orderId: String, sourceType: String) {
        // The order id goes under "orderid" and the source under "from", both passed through
        // unchanged.
        report.eventWithProps(
        "sys/pageshow/writecommentpage",
        mapOf("orderid" to orderId, "from" to sourceType))
    }

    /**
     * 用户交互点击提交按钮
     * @param orderId: 订单ID
     * @param label: 评价内容（标签）
     * @param txt: 评价输入内容
     */
    @JvmStatic
    fun submitEvaluate(orderId: String?, label: String?, image: Int, txt: String?) {
        // The image count is sent as text, so 3 becomes "3"; null label, orderId or txt are sent
        // as "" rather than left out.
        report.eventWithProps(
        "usr/click/submitbtn/writecommentpage",
        mapOf("label" to (label ?: ""), "orderid" to (orderId ?: ""),
            "image" to image.toString(), "txt" to (txt ?: "")))
    }

    /**
     * 评价列表点击用户以及标签
     * @param masterUid 用户id
     * @param tagName 标签
     */
    fun clickEvaluateTagInEvaluateList(masterUid: Long, tagName: String){
        // The same tag properties are sent from the skill page below; only the event id tells the
        // two pages apart.
        report.eventWithProps(
            "usr/click/comment_tag/commentpage",
            mapOf("uid" to masterUid.toString(), "tag_name" to tagName))
    }

    /**
     * 技能广场 评价模块点击用户以及标签
     * @param masterUid 用户id
     * @param tagName 标签
     */
    fun clickEvaluateTagInSkillDetail(masterUid: Long, tagName: String){
        report.eventWithProps(
            "usr/click/comment_tag/skillpage",
            mapOf("uid" to masterUid.toString(), "tag_name" to tagName))
    }

    /**
     * 评价列表点击查看评价图片
     * @param masterUid 用户id
     */
    fun clickPictureInEvaluateList(masterUid: Long){
        // Picture events use the key "his_uid", while the tag events above use "uid" for the same
        // master id.
        report.eventWithProps(
            "usr/click/comment_picture/commentpage",
            mapOf("his_uid" to masterUid.toString()))
    }

    /**
     * 订单详情点击查看评价图片
     * @param masterUid 用户id
     */
    fun clickPictureInOrderDetail(masterUid: Long){
        report.eventWithProps(
            "usr/click/comment_picture/orderdetail_page",
            mapOf("his_uid" to masterUid.toString()))
    }

    /**
     * 技能广场 评价模块点击查看评价图片
     * @param masterUid 用户id
     */
    fun clickPictureInSkillDetail(masterUid: Long){
        report.eventWithProps(
            "usr/click/comment_picture/skillpage",
            mapOf("his_uid" to masterUid.toString()))
    }

    /**
     * 技能广场 评价模块滑动曝光
     * @param masterUid 用户id
     */
    fun exposedEvaluateInSkillDetail(masterUid: Long){
        report.eventWithProps(
            "usr/slip/comment/skillpage",
            mapOf("his_uid" to masterUid.toString()))
    }

    /**
     * 点击查看全部
     * @param skillId 技能id
     */
    fun showEvaluateListPage(skillId: Int){
        // The skill id is sent as its decimal string under "skill_id".
        report.eventWithProps(
            "sys/pageshow/allcommentpage",
            mapOf("skill_id" to skillId.toString()))
    }
}
