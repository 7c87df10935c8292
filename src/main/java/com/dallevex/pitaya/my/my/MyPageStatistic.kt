/*
 * Sends analytics events for the "my" page through the report module. Each method reports one
 * fixed event path, and some attach string-valued properties. Properties that depend on the user,
 * such as gender, balances or uid, are read from the user info and login services when the method
 * is called. Most methods use the cached reportModule, while a few look the service up again on
 * each call.
 */
package com.dallevex.pitaya.my.my

import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule

import app.core.ServiceCenter2
import app.core.ServiceCenter2.getService

/**
 * 我的页面相关统计功能类
 */
object MyPageStatistic {
    /**
     * The report service is looked up once, when the object is first used, and shared by the
     * methods below.
     */
    private val reportModule = getService(IReportModule::class.java)

    fun exposedVoiceIndentify() {
        getService(IReportModule::class.java).event("sys/pageshow/voicerecognition/my")
    }

    /**
     * 声音鉴定点击
     */
    fun clickVoiceIdentify() {
        getService(IReportModule::class.java).event("usr/click/voicerecognition/my")
    }

    /**
     * 页面打开
     * @isMaster 是否为男神
     */
    fun pageShow(isMaster: Boolean?) {
        // A null isMaster is reported as "0", the same as false.
        reportModule.eventWithProps(
                "sys/pageshow/my",
                mapOf("ismaster" to if (isMaster == true) "1" else "0")
        )
    }

    /**
     * 修改信息按钮点击
     */
    fun clickEditInfo() {
        reportModule.event("usr/click/redactbtn/me")
    }

    /**
     * 设置按钮点击
     */
    fun clickSettings() {
        reportModule.event("usr/click/setbtn/me")
    }

    /**
     * 申请成为男神点击
     */
    fun clickApplyMaster() {
        // Gender is read from the current user base info at click time and sent as its string
        // form.
        reportModule.eventWithProps(
                "usr/click/applyformasterbtn/me",
                mapOf("gender" to ServiceCenter2.getService(IUserInfoModule::class.java).userBaseInfo.gender.toString())
        )
    }

    /**
     * 查看个人主页
     */
    fun clickPersonalPage() {
        reportModule.event("usr/click/personalpage/my")
    }

    /**
     * 我的关注列表
     */
    fun clickSubscribe() {
        reportModule.event("usr/click/subscribe/my")
    }

    /**
     * 我的粉丝列表
     */
    fun clickFans() {
        reportModule.event("usr/click/fans/my")
    }

    /**
     * 我的钱包入口
     */
    fun clickWallet() {
        getService(IReportModule::class.java).event("usr/click/wallet/my")
    }

    /**
     * 虎牙币入口
     */
    fun clickCoin() {
        reportModule.event("usr/click/huyabi/my")
    }

    /**
     * 点击充值按钮
     */
    fun clickRecharge() {
        // The three balances are a snapshot of the user's property when the click happens.
        val property = ServiceCenter2.getService(IUserInfoModule::class.java).userProperty
        reportModule.eventWithProps(
                "usr/click/recharge/my",
                mapOf(
                        "balance_huyabi" to property.huyaCoin.toString(),
                        "balance_gold" to property.goldBean.toString(),
                        "balance_silver" to property.silverBean.toString()
                )
        )
    }

    /**
     * 优惠券
     */
    fun clickCoupon() {
        reportModule.event("usr/click/coupon/my")
    }

    /**
     * 我的订单
     */
    fun clickOrderCenter() {
        reportModule.event("usr/click/order_center/my")
    }

    /**
     * 点击联系客服按钮
     */
    fun clickCustomerService() {
        reportModule.event("usr/click/kefubtn/personal")
    }

    /**
     * 点击男神学院图标
     * @masterId 男神id
     * @signChannel 社团id
     */
    fun clickMasterAcademy(masterId: Long, signChannel: String?) {
        // association is "有" when signChannel is non-empty and "无" when it is null or empty.
        getService(IReportModule::class.java).eventWithProps(
                "usr/click/masterschoolicon/my",
                mapOf(
                        "association" to (if (!signChannel.isNullOrEmpty()) "有" else "无"),
                        "master_id" to masterId.toString()
                )
        )
    }

    /**
     * 男神分值查询曝光item
     */
    fun exposedMasterScore() {
        getService(IReportModule::class.java).event("sys/pageshow/master_score")
    }

    /**
     * 找护航
     */
    fun clickFindBoss() {
        // The master_id property is filled with the logged-in user's uid, not with a master passed
        // in.
        reportModule.eventWithProps(
                "usr/click/foundbossbtn/me",
                mapOf("master_id" to ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid.toString())
        )
    }

    /**
     * 找经纪人
     */
    fun clickFindMaster() {
        reportModule.event("usr/click/findmaster/mycenter")
    }

    /**
     * 二次确认提示窗展示
     */
    fun closeSecWindow() {
        // Despite its name, this reports a page-show event for the confirmation popup, not a
        // click.
        reportModule.event(
                "sys/pageshow/confirmushutdownpop/mycenter"
        )
    }

    /**
     * 二次确认窗口按钮点击
     * @param ans true:确认按钮 false:取消按钮
     */
    fun closeSecButtonName(ans: Boolean) {
        // The key property holds the Chinese label of the pressed button: "确认按钮" for true and
        // "取消按钮" for false.
        reportModule.eventWithProps(
                "usr/click/confirmushutdownpopbtn/mycenter",
                mapOf("key" to if (ans) "确认按钮" else "取消按钮")
        )
    }

    /**
     * 滑动二次确认按钮时触发
     * @param enable 开启状态
     */
    fun switchSecOrder(enable: Boolean) {
        // The switch state maps to "1" for enabled and "2" for disabled, never to "0".
        reportModule.eventWithProps(
                "usr/click/switch_open_recommend/my",
                mapOf("type" to if (enable) "1" else "2")
        )
    }

    /**
     * 跳转进入二次确认接单页面
     * @param secOrderStatus 用户开关状态
     */
    fun clickSecOrder(secOrderStatus: Boolean) {
        // This uses the same "1" or "2" mapping as switchSecOrder, taken from the user's current
        // switch state.
        reportModule.eventWithProps(
                "usr/click/skip_open_recommend_page/my",
                mapOf("type" to if (secOrderStatus) "1" else "2")
        )
    }
}
