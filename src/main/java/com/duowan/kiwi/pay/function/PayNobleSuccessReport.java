/*
 * Reports a finished noble payment through the same PayCommon "submitOrderIdGameId" call that the
 * guard report uses. It sends the order id, the game id and, if present, the channel trace id, and
 * parses the reply as NobleReportRsp.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.kiwi.pay.entity.NobleReportRsp;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

public class PayNobleSuccessReport extends PayJsonFunction<NobleReportRsp> {

    public PayNobleSuccessReport(String orderId, int gameId) {
        super("PayCommon", "submitOrderIdGameId", new HashMap<String, String>());
        Map<String, String> params = getParams();
        MapUtils.put(params, "orderId", orderId);
        MapUtils.put(params, "gameId", String.valueOf(gameId));
        // traceid is sent only when the lookup returns a non-empty value.
        if (!FP.empty(getTraceIdForChannel())) {
            MapUtils.put(params, "traceid", getTraceIdForChannel());
        }
    }

    @Override
    public Class<NobleReportRsp> getResponseType() {
        return NobleReportRsp.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
