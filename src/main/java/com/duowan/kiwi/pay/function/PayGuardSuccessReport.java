/*
 * Reports a finished guard payment by sending the order id and game id to PayCommon's
 * "submitOrderIdGameId". The channel trace id is added when one exists, and the reply is parsed as
 * GuardReportRsp.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.kiwi.pay.entity.GuardReportRsp;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

public class PayGuardSuccessReport extends PayJsonFunction<GuardReportRsp> {

    public PayGuardSuccessReport(String orderId, int gameId) {
        super("PayCommon", "submitOrderIdGameId", new HashMap<String, String>());
        Map<String, String> params = getParams();
        MapUtils.put(params, "orderId", orderId);
        MapUtils.put(params, "gameId", String.valueOf(gameId));
        // The traceid key is added only when a non-empty trace id is found; otherwise it is left
        // out of the request.
        if (!FP.empty(getTraceIdForChannel())) {
            MapUtils.put(params, "traceid", getTraceIdForChannel());
        }
    }

    @Override
    public Class<GuardReportRsp> getResponseType() {
        return GuardReportRsp.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
