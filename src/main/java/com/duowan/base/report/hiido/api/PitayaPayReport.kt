/*
 * Collects the event paths for the recharge page: page shown, amount chosen and pay-now tapped,
 * each ending in the page name.
 */
package com.duowan.base.report.hiido.api

object PitayaPayReport {

    /**
     * 充值页面展示
     */
    const val SYS_PAGESHOW_RECHARGE = "sys/pageshow/recharge"

    /**
     * 支付金额选择
     */
    const val USR_CLICK_RECHARGE_AMOUNT_BTN_RECHARGE = "usr/click/rechargeamountbtn/recharge"

    /**
     * 立即支付
     */
    const val USR_CLICK_PAY_NOW_BTN_RECHARGE = "usr/click/paynowbtn/recharge"

}
