/*
 * Builds the money-payment request for a punch-line purchase, sent to HuyaPayOrder's "doPayMoney"
 * through BaseDoMoneyPay with the given parameters and response delegate. setupReqParams picks the
 * app id from the pay type and then copies the remaining fields from PunchLinePayParam. onResponse
 * keeps the base handling and adds a log of the reply.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;

import java.util.Map;

import app.core.MapUtils;
import app.core.PunchLinePayParam;

public class PunchLineDoMoneyPay extends BaseDoMoneyPay<PunchLinePayParam> {
    public static final String TAG = "PunchLineDoMoneyPay";

    public static final String PAY_TYPE = "payType";
    public static final String PAY_TOTAL = "payTotal";
    public static final String PAY_SOURCE = "paySource";
    public static final String ORDER_ID = "orderId";
    public static final String TIME = "time";
    public static final String SIGN = "sign";
    public static final String BUY_WAY = "buyWay";
    public static final String APP_ID = "appId";
    public static final String PROFILE_UID = "profileUid";
    /**
     * Two app id values are kept here, and setupReqParams chooses between them per request.
     */
    public static final String APP_ID_VALUE = "1096";
    public static final String APP_ID_SUB_VALUE = "1103";

    public PunchLineDoMoneyPay(PunchLinePayParam params, DoMoneyPayResponseDelegate<PunchLinePayParam> delegate) {
        super("HuyaPayOrder", "doPayMoney", params, delegate);
    }

    @Override
    public void onResponse(DoMoneyPayRsp response, boolean fromCache) {
        // The base handling runs before the log line; this override only adds logging.
        super.onResponse(response, fromCache);
        KLog.info(TAG, "rsp = %s", response);
    }

    @Override
    public void setupReqParams(Map<String, String> reqParams, PunchLinePayParam params) {
        String paytype = params.getPayType();
        // Only the exact pay type "HuyaBSub" selects APP_ID_SUB_VALUE. Any other value, including
        // null, since the comparison runs on the literal, selects APP_ID_VALUE.
        if ("HuyaBSub".equals(paytype)) {
            MapUtils.put(reqParams, APP_ID, APP_ID_SUB_VALUE);
        } else {
            MapUtils.put(reqParams, APP_ID, APP_ID_VALUE);
        }
        MapUtils.put(reqParams, PAY_TYPE, paytype);
        MapUtils.put(reqParams, PAY_TOTAL, params.getPayTotal());
        MapUtils.put(reqParams, PAY_SOURCE, params.getPaySource());
        MapUtils.put(reqParams, ORDER_ID, params.getOrderId());
        // The time is converted with String.valueOf, so a time of 1700 is sent as "1700".
        MapUtils.put(reqParams, TIME, String.valueOf(params.getTime()));
        MapUtils.put(reqParams, SIGN, params.getSign());
        MapUtils.put(reqParams, PROFILE_UID, params.getProfileUid());
        MapUtils.put(reqParams, BUY_WAY, params.getBuyWay());
    }
}
