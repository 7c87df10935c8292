/*
 * Queries HuyaPayOrder's "queryPayResult" for a super-fans order. It sends the login ticket and
 * its type, the current uid, the order id and a fixed app id, and parses replies as
 * SuperFansPayResult. Unlike the guard and noble queries, it uses only the order id from the sign
 * data and can be instantiated directly.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.pay.entity.GetTimeSignRsp;
import com.duowan.kiwi.pay.entity.SuperFansPayResult;

import java.util.HashMap;
import java.util.Map;

import app.core.CommonParams;
import app.core.MapUtils;
import app.core.ServiceCenter2;

public class QuerySuperFansPayResult extends PayJsonFunction<SuperFansPayResult> {
    public static final String UID = "uid";
    public static final String ORDER_ID = "orderId";
    public static final String APP_ID = "appId";
    public static final String TICKET = "ticket";
    public static final String TICKET_TYPE = "ticketType";
    /**
     * This is the same value that SuperFansDoMoneyPay sends as its app id.
     */
    public static final String APP_ID_VALUE = "1046";

    public QuerySuperFansPayResult(GetTimeSignRsp.GetTimeSignRspData data) {
        super("HuyaPayOrder", "queryPayResult", new HashMap<String, String>());
        Map<String, String> params = getParams();
        ILoginModel.UdbToken token = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort());
        MapUtils.put(params, TICKET, token.token);
        MapUtils.put(params, TICKET_TYPE, String.valueOf(token.tokenType));
        MapUtils.put(params, UID, String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
        MapUtils.put(params, ORDER_ID, data.getOrderId());
        // The time and sign in the data are not sent; only the order id is taken from it.
        MapUtils.put(params, APP_ID, APP_ID_VALUE);
    }

    @Override
    public Class<SuperFansPayResult> getResponseType() {
        return SuperFansPayResult.class;
    }

    @Override
    public int getMethod() {
        return 0;
    }
}
