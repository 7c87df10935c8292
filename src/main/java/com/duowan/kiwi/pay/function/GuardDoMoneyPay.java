/*
 * Guard payment request: BaseDoMoneyPay runs it for the guard business type with the doPayMoney
 * action, and setupReqParams fills the given map from a GuardPayParam plus the current login
 * token. The renewal length in months sets both the service days and the buy way, and the pay
 * source is always "app".
 */
package com.duowan.kiwi.pay.function;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;

import java.util.Map;

import app.core.CommonParams;
import app.core.GuardPayParam;
import app.core.MapUtils;
import app.core.ServiceCenter2;

/**
 * 执行付款流程 - 守护
 */
public class GuardDoMoneyPay extends BaseDoMoneyPay<GuardPayParam> {
    public static final String OP_SOURCE = "opSource";

    /**
     * The anchor's uid is sent under the plain "uid" key, while the guard's own uid goes under
     * "guardUid".
     */
    public static final String ANCHOR_UID = "uid";
    public static final String TICKET = "ticket";
    public static final String TICKET_TYPE = "ticketType";
    public static final String GUARD_UID = "guardUid";
    public static final String CHANNEL_ID = "channelId";
    public static final String SUB_CHANNEL_ID = "subChannelId";
    public static final String SERVICE_DAYS = "serviceDays";
    public static final String PAY_SOURCE = "paySource";
    public static final String BUYWAY = "buyWay";
    public static final String ORDER_ID = "orderId";
    public static final String LEVEL = "level";
    public static final String TYPE = "type";
    public static final String RENEW_MONTH = "renewMonth";
    public static final String PAY_SOURCE_NAME = "app";

    public static final String TIME = "time";
    public static final String SIGN = "sign";
    public static final String CA_CODE = "cacode";
    public static final String SESSION_ID = "sessionid";
    public static final String PAY_TYPE = "payType";
    public static final String TRANSMIT_DATA = "transmitData";

    public GuardDoMoneyPay(GuardPayParam param, DoMoneyPayResponseDelegate<GuardPayParam> delegate) {
        super("PayGuardApp", "doPayMoney", param, delegate);
    }

    @Override
    public void setupReqParams(Map<String, String> params, GuardPayParam param) {
        MapUtils.put(params, ANCHOR_UID, String.valueOf(param.getAnchorUid()));

        ILoginModel.UdbToken token =
                ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort());

        MapUtils.put(params, TICKET, token.token);
        MapUtils.put(params, TICKET_TYPE, String.valueOf(token.tokenType));
        MapUtils.put(params, GUARD_UID, String.valueOf(param.getGuardUid()));
        // Service days are the renewal months times 30; for example, 3 months gives "90".
        MapUtils.put(params, SERVICE_DAYS, String.valueOf(param.getRenewMonth() * 30));

        MapUtils.put(params, CHANNEL_ID, String.valueOf(param.getChannelId()));

        MapUtils.put(params, PAY_TYPE, param.getPayType());
        MapUtils.put(params, PAY_SOURCE, PAY_SOURCE_NAME);
        // The buy way is the month count itself, so 3 months sends "3" here and "90" as service
        // days.
        MapUtils.put(params, BUYWAY, String.valueOf(param.getRenewMonth()));

        // The time and sign come from the pay parameter and are sent as they stand.
        MapUtils.put(params, TIME, param.getTime());
        MapUtils.put(params, SIGN, param.getSign());

        MapUtils.put(params, ORDER_ID, param.getOrderId());
        MapUtils.put(params, CA_CODE, param.getCaCode());
        MapUtils.put(params, SESSION_ID, param.getSessionId());
    }
}
