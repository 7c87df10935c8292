/*
 * Queries payment info for a business type, with a cache keyed on the biz type and the bean type
 * and a 30-minute expiry and refresh time. The constructor always puts the bean type, a type-sign
 * flag and the current uid into the params. The Huya subclass passes a caller-chosen bean type.
 * The noble subclass uses bean type 0 and, when the pitaya flag is on, clears the params and
 * switches to a fixed address.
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
 * 支付信息查询
 */
public abstract class GetPayInfo extends PayJsonFunction<PayInfoRsp> {
    public static final int CACHE_EXPIRE_TIME = 30 * 60 * 1000;
    public final int mBeanType;
    /**
     * Kept so getCacheKey can build a separate cache entry for each biz type and bean type.
     */
    public final String mPayBizType;

    public GetPayInfo(int beanType, String payBizType) {
        super(payBizType, "getPayInfo", new HashMap<String, String>());
        mBeanType = beanType;
        mPayBizType = payBizType;

        // The uid is read at construction, so a request object keeps the uid of whoever was logged
        // in when it was created.
        MapUtils.put(getParams(), "beanType", String.valueOf(beanType));
        MapUtils.put(getParams(), "typeSign", String.valueOf(1));
        MapUtils.put(getParams(), "uid",
                String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));

    }

    @Override
    public String getCacheKey() {
        // Builds keys such as "PayHuyaApp_getPayInfo_1" for HuyaPayInfoRequest(1), or
        // "PayNobleApp_getPayInfo_0" for the noble request.
        return String.format("%s_%s_%d", mPayBizType, "getPayInfo", mBeanType);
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

    public static class HuyaPayInfoRequest extends GetPayInfo {

        public HuyaPayInfoRequest(int beanType) {
            super(beanType, "PayHuyaApp");
        }
    }

    public static class NoblePayInfoRequest extends GetPayInfo {

        public NoblePayInfoRequest() {
            // The noble request always uses bean type 0, which also fixes its cache key.
            super(0, "PayNobleApp");
        }

        @Override
        public String getServerUrl() {
            if (AppConstant.getPitaya()) {
                // The params are cleared before the fixed address is returned, so the beanType,
                // typeSign and uid entries are no longer sent.
                MapUtils.clear(getParams());
                String serverUrlPitaya;
                if (ArkValue.isTestEnv()) {
                    serverUrlPitaya = "https://pay-webtest.example/index.php?m=HuyaPayCommon&do=getPayType&appId=1054";
                } else {
                    serverUrlPitaya = "https://pay.example/index.php?m=HuyaPayCommon&do=getPayType&appId=1054";
                }
                return serverUrlPitaya;
            }
            return super.getServerUrl();
        }
    }
}
