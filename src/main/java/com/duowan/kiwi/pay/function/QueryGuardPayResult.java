/*
 * Queries PayGuardApp's "queryPayResult" for the outcome of a guard order. The constructor
 * combines the login ticket and its type, the current user's uid sent as guardUid, and the order
 * id, time and sign from a GetTimeSignRspData. Replies are parsed as GuardPayResult. The class is
 * abstract, so a subclass is needed to create a request.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.pay.entity.GetTimeSignRsp;
import com.duowan.kiwi.pay.entity.GuardPayResult;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;

import java.util.HashMap;
import java.util.Map;

import app.core.CommonParams;
import app.core.MapUtils;
import app.core.ServiceCenter2;

public abstract class QueryGuardPayResult extends PayJsonFunction<GuardPayResult> {
    public static final String GUARDID = "guardUid";
    public static final String ORDER_ID = "orderId";
    public static final String TIME = "time";
    public static final String SIGN = "sign";
    public static final String TICKET = "ticket";
    public static final String TICKET_TYPE = "ticketType";

    public QueryGuardPayResult(GetTimeSignRsp.GetTimeSignRspData data) {
        super("PayGuardApp", "queryPayResult", new HashMap<String, String>());
        Map<String, String> params = getParams();
        // The token is fetched once for the server port from CommonParams and feeds both ticket
        // fields. Its fields are read directly, so a token must be available when this is
        // constructed.
        ILoginModel.UdbToken token = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort());

        MapUtils.put(params, TICKET, token.token);
        MapUtils.put(params, TICKET_TYPE, String.valueOf(token.tokenType));
        // guardUid comes from the user info module's base info, not from the login module.
        MapUtils.put(params, GUARDID, String.valueOf(ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getUid()));
        MapUtils.put(params, ORDER_ID, data.getOrderId());
        // The time from the sign data is sent as text.
        MapUtils.put(params, TIME, String.valueOf(data.getTime()));
        MapUtils.put(params, SIGN, data.getSign());
    }

    @Override
    public Class<GuardPayResult> getResponseType() {
        return GuardPayResult.class;
    }

    @Override
    public int getMethod() {
        return 0;
    }
}
