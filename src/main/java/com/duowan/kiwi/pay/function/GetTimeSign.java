/*
 * Requests a time signature for a payment business type through PayJsonFunction, parsed as
 * GetTimeSignRsp. Each nested class fixes the business type. The token variant starts from a map
 * supplied by TokenMapProvider, while the other variants start from an empty map. The order flows
 * subclass the Huya and token variants so that the callback receives the signed reply.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.kiwi.pay.entity.GetTimeSignRsp;

import java.util.HashMap;
import java.util.Map;

import app.core.TokenMapProvider;

/**
 * 获取时间签名
 */
public abstract class GetTimeSign extends PayJsonFunction<GetTimeSignRsp> {

    public GetTimeSign(String payBizType) {
        super(payBizType, "getTimeSign", new HashMap<String, String>());
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Class<GetTimeSignRsp> getResponseType() {
        return GetTimeSignRsp.class;
    }

    /**
     * Lets a subclass pass in a ready-made parameter map instead of the empty one used by the
     * other constructor.
     */
    public GetTimeSign(String payBizType, Map<String, String> params) {
        super(payBizType, "getTimeSign", params);
    }

    public static class HuyaTimeSignRequest extends GetTimeSign {

        public HuyaTimeSignRequest() {
            super("PayHuyaApp");
        }
    }

    public static class NobleTimeSignRequest extends GetTimeSign {

        public NobleTimeSignRequest() {
            super("PayNobleApp");
        }
    }

    public static class GuardTimeSignRequest extends GetTimeSign {

        public GuardTimeSignRequest() {
            super("PayGuardApp");
        }
    }

    public static class TokenTimeSignRequest extends GetTimeSign {


        public TokenTimeSignRequest() {
            // The common biz type is paired with the token map, so these requests carry the token
            // entries from the start.
            super("HuyaPayCommon", TokenMapProvider.getTokenMap());
        }
    }
}
