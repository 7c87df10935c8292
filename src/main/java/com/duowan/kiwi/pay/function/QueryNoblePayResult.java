/*
 * Queries PayNobleApp's "queryPayResult" for the outcome of a noble order. The request carries the
 * login ticket and its type, the current uid as yyUid, and the order id, time and sign from a
 * GetTimeSignRspData. Replies are parsed as NoblePayResult, and subclasses create the actual
 * instances.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.pay.entity.GetTimeSignRsp;
import com.duowan.kiwi.pay.entity.NoblePayResult;

import java.util.HashMap;
import java.util.Map;

import app.core.CommonParams;
import app.core.MapUtils;
import app.core.ServiceCenter2;

public abstract class QueryNoblePayResult extends PayJsonFunction<NoblePayResult> {
    public static final String ORDER_ID = "orderId";
    public static final String TIME = "time";
    public static final String SIGN = "sign";
    public static final String TICKET = "ticket";
    public static final String TICKET_TYPE = "ticketType";
    public static final String YY_UID = "yyUid";

    public QueryNoblePayResult(GetTimeSignRsp.GetTimeSignRspData data) {
        super("PayNobleApp", "queryPayResult", new HashMap<String, String>());
        Map<String, String> params = getParams();
        // A single token lookup for the server port supplies both the ticket and the ticket type.
        ILoginModel.UdbToken token = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort());
        MapUtils.put(params, TICKET, token.token);
        MapUtils.put(params, TICKET_TYPE, String.valueOf(token.tokenType));
        // The uid comes from the login module's getNoEmptyUid, unlike the super-fans query, which
        // uses getUid.
        MapUtils.put(params, YY_UID, String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getNoEmptyUid()));
        MapUtils.put(params, ORDER_ID, data.getOrderId());
        MapUtils.put(params, TIME, String.valueOf(data.getTime()));
        MapUtils.put(params, SIGN, data.getSign());
    }

    @Override
    public Class<NoblePayResult> getResponseType() {
        return NoblePayResult.class;
    }

    @Override
    public int getMethod() {
        return 0;
    }
}
