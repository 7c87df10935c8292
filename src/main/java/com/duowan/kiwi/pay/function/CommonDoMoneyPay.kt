/*
 * Fills the request parameters for a common money-pay order, sent by the base pay class with the
 * PayCommon and doPayMoney names passed to it. setupReqParams combines the purchase fields in
 * commonPayParam, the login token for the current server port and the time-sign response stored in
 * the param. That time-sign response must already be attached to the param before execution,
 * because time, sign and orderId are read from it.
 */
package com.duowan.kiwi.pay.function

import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.pay.entity.CommonDoPayMoneyParam
import app.core.CommonParams
import app.core.MapUtils
import app.core.ServiceCenter2

open class CommonDoMoneyPay(param: CommonDoPayMoneyParam, delegate: DoMoneyPayResponseDelegate<CommonDoPayMoneyParam>) 
    : BaseDoMoneyPay<CommonDoPayMoneyParam>("PayCommon", "doPayMoney", param, delegate) {
    
    /**
     * Request map keys, apart from PAY_SOURCE_NAME, which is the fixed paySource value this class
     * sends.
     */
    companion object {
        const val BUYWAY = "buyWay"
        const val ANCHOR_UID = "uid"
        const val TIME = "time"
        const val SIGN = "sign"
        const val GUARD_UID = "guardUid"
        const val SERVICE_DAYS = "serviceDays"
        const val PAY_TYPE = "payType"
        const val PAY_SOURCE = "paySource"
        const val PAY_SOURCE_NAME = "app"
        const val ORDER_ID = "orderId"
        const val CA_CODE = "cacode";
        const val SESSION_ID = "sessionid"
        const val TICKET = "ticket"
        const val TICKET_TYPE = "ticketType"
    }
    
    override fun setupReqParams(reqParams: MutableMap<String, String?>, moneyPayParam: CommonDoPayMoneyParam) {
        MapUtils.put(reqParams, ANCHOR_UID, moneyPayParam.commonPayParam.pid.toString());
        // The token is looked up for the current server port, and both its token string and its
        // type are sent below as ticket and ticketType.
        val ticket = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.getToken(CommonParams.getServerPort())
        MapUtils.put(reqParams, TICKET, ticket.token);
        MapUtils.put(reqParams, TICKET_TYPE, ticket.tokenType.toString());
        MapUtils.put(reqParams, GUARD_UID, moneyPayParam.commonPayParam.uid.toString());
        // serviceDays counts 30 days per goods unit, so goodsNum 3 sends "90".
        MapUtils.put(reqParams, SERVICE_DAYS, "${moneyPayParam.commonPayParam.goodsNum * 30}");
        MapUtils.put(reqParams, PAY_TYPE, moneyPayParam.commonPayParam.payType);
        MapUtils.put(reqParams, PAY_SOURCE, PAY_SOURCE_NAME);
        // buyWay carries the raw goodsNum, so goodsNum 3 sends "3".
        MapUtils.put(reqParams, BUYWAY, moneyPayParam.commonPayParam.goodsNum.toString());
        // Safe calls mean that a missing time-sign response hands null to MapUtils.put for time,
        // sign and orderId.
        MapUtils.put(reqParams, TIME, moneyPayParam.timeSignRspData?.time?.toString());
        MapUtils.put(reqParams, SIGN, moneyPayParam.timeSignRspData?.sign);
        MapUtils.put(reqParams, ORDER_ID, moneyPayParam.timeSignRspData?.orderId);
        MapUtils.put(reqParams, CA_CODE, moneyPayParam.caCode);
        MapUtils.put(reqParams, SESSION_ID, moneyPayParam.sessionId);
    }
}
