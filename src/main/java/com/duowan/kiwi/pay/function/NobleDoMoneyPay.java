/*
 * Builds the request for a noble-membership money payment. The constructor hands a fixed module
 * name "PayNobleApp" and method "doPayMoney", the payment parameters and the response delegate to
 * BaseDoMoneyPay. setupReqParams copies fields from the NoblePayParam into the request map under
 * the key names declared below. The pay source is the one value not read from the parameters: it
 * is always the constant "app".
 */
package com.duowan.kiwi.pay.function;

import java.util.Map;

import app.core.MapUtils;
import app.core.NoblePayParam;

public class NobleDoMoneyPay extends BaseDoMoneyPay<NoblePayParam> {
    public static final String RENEW_MONTH = "renewMonth";
    public static final String ANCHOR_UID = "anchorUid";
    public static final String CA_CODE = "cacode";
    public static final String SESSION_ID = "sessionid";
    public static final String TYPE = "type";
    public static final String TIME = "time";
    public static final String SIGN = "sign";
    public static final String LEVEL = "level";
    public static final String CHANNEL_ID = "channelId";
    public static final String SUB_CHANNEL_ID = "subChannelId";
    public static final String PAY_TYPE = "payType";
    public static final String OP_SOURCE = "opSource";
    public static final String ORDER_ID = "orderId";
    public static final String PAY_SOURCE = "paySource";
    /**
     * Unlike the constants around it, this is a value rather than a key: setupReqParams sends it
     * under PAY_SOURCE.
     */
    public static final String PAY_SOURCE_NAME = "app";
    public static final String TRANSMIT_DATA = "transmitData";

    public NobleDoMoneyPay(NoblePayParam params, DoMoneyPayResponseDelegate<NoblePayParam> delegate) {
        super("PayNobleApp", "doPayMoney", params, delegate);
    }

    @Override
    public void setupReqParams(Map<String, String> reqParams, NoblePayParam params) {
        // Values passed through String.valueOf are turned into text before insertion, so a renew
        // month of 3 is sent as "3".
        MapUtils.put(reqParams, ANCHOR_UID, String.valueOf(params.getAnchorUid()));
        MapUtils.put(reqParams, TYPE, params.getType());
        MapUtils.put(reqParams, LEVEL, params.getLevel());
        MapUtils.put(reqParams, RENEW_MONTH, String.valueOf(params.getRenewMonth()));
        MapUtils.put(reqParams, CHANNEL_ID, String.valueOf(params.getChannelId()));
        MapUtils.put(reqParams, SUB_CHANNEL_ID, String.valueOf(params.getSubChannelId()));
        MapUtils.put(reqParams, PAY_TYPE, params.getPayType());
        MapUtils.put(reqParams, OP_SOURCE, params.getOpSource());
        MapUtils.put(reqParams, TIME, params.getTimeString());
        MapUtils.put(reqParams, SIGN, params.getSign());
        MapUtils.put(reqParams, ORDER_ID, params.getOrderId());
        MapUtils.put(reqParams, CA_CODE, params.getCaCode());
        MapUtils.put(reqParams, SESSION_ID, params.getSessionId());
        MapUtils.put(reqParams, TRANSMIT_DATA, params.getTransmitData());
        // The pay source is fixed here and ignores anything the parameters carry.
        MapUtils.put(reqParams, PAY_SOURCE, PAY_SOURCE_NAME);
    }
}
