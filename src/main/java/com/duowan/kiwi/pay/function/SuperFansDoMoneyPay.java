/*
 * Builds the super-fans money-payment request for HuyaPayOrder's "doPayMoney" through
 * BaseDoMoneyPay. setupReqParams sends a fixed app id and copies the payment fields from
 * SuperFansPayParam. The uid is taken from the current login instead of from the parameters.
 * onResponse keeps the base handling and then logs the reply.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;

import java.util.Map;

import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.SuperFansPayParam;

public class SuperFansDoMoneyPay extends BaseDoMoneyPay<SuperFansPayParam> {
    public static final String TAG = "SuperFansDoMoneyPay";
    /**
     * This matches QuerySuperFansPayResult's APP_ID_VALUE, so payment and result query use the
     * same app id.
     */
    public static final String APP_ID_VALUE = "1046";
    public static final String APP_ID = "appId";
    public static final String PAY_TYPE = "payType";
    public static final String PAY_TOTAL = "payTotal";
    public static final String BUY_WAY = "buyWay";
    public static final String PAY_SOURCE = "paySource";
    public static final String PROFILE_UID = "profileUid";
    public static final String OP_TYPE = "opType";
    public static final String ORDER_ID = "orderId";
    public static final String UID = "uid";
    public static final String CA_CODE = "cacode";
    public static final String SESSION_ID = "sessionid";
    public static final String SIGN = "sign";
    public static final String TIME = "time";

    public SuperFansDoMoneyPay(SuperFansPayParam params, DoMoneyPayResponseDelegate<SuperFansPayParam> delegate) {
        super("HuyaPayOrder", "doPayMoney", params, delegate);
    }

    @Override
    public void onResponse(DoMoneyPayRsp response, boolean fromCache) {
        // The base handling runs first; this override only adds a log of the reply.
        super.onResponse(response, fromCache);
        KLog.info(TAG, "rsp = %s", response);
    }

    @Override
    public void setupReqParams(Map<String, String> reqParams, SuperFansPayParam params) {
        MapUtils.put(reqParams, APP_ID, APP_ID_VALUE);
        MapUtils.put(reqParams, PAY_TYPE, params.getPayType());
        MapUtils.put(reqParams, PAY_TOTAL, params.getPayTotal());
        MapUtils.put(reqParams, BUY_WAY, params.getBuyWay());
        MapUtils.put(reqParams, PAY_SOURCE, params.getPaySource());
        MapUtils.put(reqParams, PROFILE_UID, params.getProfileUid());
        MapUtils.put(reqParams, OP_TYPE, params.getOpType());
        MapUtils.put(reqParams, ORDER_ID, params.getOrderId());
        // The uid is read from the login module each time the request is set up, so it reflects
        // whoever is logged in at that moment.
        MapUtils.put(reqParams, UID, String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
        MapUtils.put(reqParams, CA_CODE, params.getCaCode());
        MapUtils.put(reqParams, SESSION_ID, params.getSessionId());
        MapUtils.put(reqParams, SIGN, params.getSign());
        // The time is sent as text, so a time of 1700 becomes "1700".
        MapUtils.put(reqParams, TIME, String.valueOf(params.getTime()));
    }

}
