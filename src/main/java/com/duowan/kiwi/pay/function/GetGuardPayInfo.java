/*
 * Queries guard payment info with a custom cache: the base class fixes the response type, a single
 * cache key and a 30-minute expiry and refresh time. GuardPayInfoRequest adds the action,
 * type-sign and uid parameters, and its getServerUrl may replace the whole request with a fixed
 * address when the pitaya flag is on.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.pay.entity.PayInfoRsp;
import com.duowan.system.AppConstant;

import java.util.HashMap;

import app.core.MapUtils;
import com.duowan.ark.ArkValue;
import app.core.ServiceCenter2;

/**
 * 守护支付信息查询
 */
public abstract class GetGuardPayInfo extends PayJsonFunction<PayInfoRsp> {
    /**
     * 30 × 60 × 1000 = 1,800,000 ms, which is 30 minutes; it serves as both the expiry time and
     * the refresh time.
     */
    public static final int CACHE_EXPIRE_TIME = 30 * 60 * 1000;

    public GetGuardPayInfo(String payBizType) {
        super(payBizType, "getPayInfo", new HashMap<String, String>());
    }

    @Override
    public Class<PayInfoRsp> getResponseType() {
        return PayInfoRsp.class;
    }

    @Override
    public long getCacheExpireTimeMillis() {
        return CACHE_EXPIRE_TIME;
    }

    @Override
    public String getCacheKey() {
        // A fixed key, so the uid put into the params has no effect on which cache entry is used.
        return "GetGuardPayInfo";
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

    public static class GuardPayInfoRequest extends GetGuardPayInfo {
        public GuardPayInfoRequest() {
            super("PayGuardApp");
            // The action pair goes into the params explicitly as m and do, alongside the type-sign
            // flag and the current uid.
            MapUtils.put(getParams(), "m", "PayGuardApp");
            MapUtils.put(getParams(), "do", "getPayInfo");
            MapUtils.put(getParams(), "typeSign", String.valueOf(1));

            MapUtils.put(getParams(), "uid",
                    String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
        }

        @Override
        public String getServerUrl() {
            // With the pitaya flag on, the params are cleared before the fixed address is
            // returned, so the m, do, typeSign and uid entries are gone once this has been called.
            if (AppConstant.getPitaya()) {
                MapUtils.clear(getParams());
                String serverUrlPitaya;
                if (ArkValue.isTestEnv()) {
                    serverUrlPitaya = "https://pay-webtest.example/index.php?m=HuyaPayCommon&do=getPayType&appId=1055";
                } else {
                    serverUrlPitaya = "https://pay.example/index.php?m=HuyaPayCommon&do=getPayType&appId=1055";
                }
                return serverUrlPitaya;
            }
            return super.getServerUrl();
        }
    }
}
