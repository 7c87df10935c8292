/*
 * Queries punch-line payment info through the common pay endpoint, with one fixed cache key and a
 * 30-minute expiry and refresh time. The only concrete request adds an appId chosen by
 * MoneyPayFactory and uses the base server URL unchanged.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.kiwi.pay.entity.PunchLinePayInfoRsp;

import java.util.HashMap;

import app.core.MapUtils;

public abstract class GetPunchLinePayInfo extends PayJsonFunction<PunchLinePayInfoRsp> {
    public static final int CACHE_EXPIRE_TIME = 30 * 60 * 1000;


    public GetPunchLinePayInfo(String payBizType) {
        super(payBizType, "getPayInfo", new HashMap<String, String>());
    }

    @Override
    public Class<PunchLinePayInfoRsp> getResponseType() {
        return PunchLinePayInfoRsp.class;
    }

    @Override
    public long getCacheExpireTimeMillis() {
        return CACHE_EXPIRE_TIME;
    }

    @Override
    public String getCacheKey() {
        // A fixed key, so every punch-line info request shares the same cache entry whatever its
        // appId.
        return "GetPunchLinePayInfo";
    }

    @Override
    public long getCacheRefreshTimeMillis() {
        return CACHE_EXPIRE_TIME;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public boolean shouldUseCustomCache() {
        return true;
    }

    public static class PunchLinePayInfoRequest extends GetPunchLinePayInfo {
        public PunchLinePayInfoRequest() {
            super("HuyaPayCommon");
            // The appId sent is whatever MoneyPayFactory.acquireAppId returns for 1096, turned
            // into text.
            MapUtils.put(getParams(), "appId", String.valueOf(MoneyPayFactory.acquireAppId(1096)));
        }

        @Override
        public String getServerUrl() {
            // Returns the base class's URL without changing it.
            String url = super.getServerUrl();
            return url;
        }
    }
}
